/*
 * Runs the jetifier (com.android.tools.build.jetifier, from the registry) over one library that was built on the old
 * support library, so that its classes and its res name the AndroidX classes that the app has: args[0] is the
 * library's file, rewritten in place. A library that names no support class is left as it is.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Set;

public class Jetify {
    public static void main(String[] args) throws Exception {
        File library = new File(args[0]);
        File out = new File(library.getPath() + ".jetified");
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        if (processor.transform2(Set.of(new FileMapping(library, out)), false, false).getNumberOfLibsModified() > 0) {
            Files.move(out.toPath(), library.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}

#!/usr/bin/env python3
"""Prepares the app's build: prepare.py ROOT TARGET AAR_DIR.

1. Sources: links every file of ROOT/src/main/java and ROOT/stubs under TARGET/sources, and of ROOT/src/test/java
   and the servers' stand-in (ROOT/stubs/server) under TARGET/test-sources, but those that kept-out.txt (beside this
   file) names (tests as test/<path>), so that Kotlin and javac compile just the files that are in the build.
2. Resources: copies each library's res (AAR_DIR/<groupId>.<artifactId>/res) under TARGET/library-res with the few rewrites that
   Debian's aapt 1 needs, pins the ids that the committed R*.java files give (TARGET/generated-res/values/public.xml,
   every type but attr, which aapt 1 always puts first) and compiles ROOT/src/main/res with them into
   TARGET/resources.ap_ for Robolectric.
3. R classes: one with all symbols for the app and for each package whose R the sources import, one with its own
   symbols for each library, compiled with javac into TARGET/classes.
4. The servers' stand-in: TARGET/stub-server holds the test JVMs' hosts file (ROOT/stubs/server/data/hosts, on a
   loopback net of this checkout's own) and a
   self-signed certificate for those host names (keytool): the stand-in's key store and the app's trust store.
"""
import fnmatch, os, re, shutil, subprocess, sys, zlib

ROOT, TARGET, AARS = (os.path.abspath(a) for a in sys.argv[1:4])
HERE = os.path.dirname(os.path.abspath(__file__))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.melrazo.rostrud'
R_FILE = re.compile(r'(^|/)R(\.\d+)?\.java$')


def kept_out():
    patterns = []
    with open(os.environ.get('KEPT_OUT', os.path.join(HERE, 'kept-out.txt'))) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith('#'):
                patterns.append(line)
    return patterns


def link_sources():
    patterns = kept_out()
    server = os.path.join(ROOT, 'stubs', 'server')
    for out, bases, prefix in (('sources', ('src/main/java', 'stubs'), ''),
                               ('test-sources', ('src/test/java', 'stubs/server'), 'test/')):
        out = os.path.join(TARGET, out)
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        for base in (os.path.join(ROOT, b) for b in bases):
            for folder, _, files in os.walk(base):
                if out.endswith('/sources') and (folder + '/').startswith(server + '/'):
                    continue
                for name in files:
                    path = os.path.join(folder, name)
                    rel = os.path.relpath(path, base)
                    if not name.endswith(('.kt', '.java')) or R_FILE.search(rel):
                        continue
                    if any(fnmatch.fnmatch(prefix + rel, p) for p in patterns):
                        continue
                    dest = os.path.join(out, rel)
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    os.symlink(path, dest)


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def library_res():
    """The libraries' res, rewritten where aapt 1 refuses today's resource syntax."""
    libs = sorted(d for d in os.listdir(AARS) if os.path.isdir(os.path.join(AARS, d, 'res'))
                  and os.listdir(os.path.join(AARS, d, 'res')))
    first = ['com.google.android.material.material', 'androidx.appcompat.appcompat', 'androidx.appcompat.appcompat-resources']
    libs = [l for l in first if l in libs] + [l for l in libs if l not in first]
    macros = {}
    for folder, _, files in os.walk(os.path.join(AARS, first[0], 'res')):
        for name in files:
            for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', read(os.path.join(folder, name))):
                macros[m.group(1)] = m.group(2).strip()
    dirs = []
    for lib in libs:
        src = os.path.join(AARS, lib, 'res')
        out = os.path.join(TARGET, 'library-res', lib)
        dirs.append(out)
        stamp = out + '.done'
        if os.path.exists(stamp):
            continue
        shutil.rmtree(out, ignore_errors=True)
        for folder, _, files in os.walk(src):
            for name in files:
                path = os.path.join(folder, name)
                dest = os.path.join(out, os.path.relpath(path, src))
                if not name.endswith('.xml'):
                    os.makedirs(os.path.dirname(dest), exist_ok=True)
                    shutil.copyfile(path, dest)
                    continue
                text = read(path)
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
                text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
                text = re.sub(r'<attr format="[^"]*" name="(android:translation[XYZ])"', r'<attr name="\1"', text)
                text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
                text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
                text = re.sub(r'@android:color/system_\w+', '#FF808080', text)
                if os.path.basename(folder).startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                text = re.sub(r'<dimen name="([^"]+)">(\d+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
                write(dest, text)
        open(stamp, 'w').close()
    return dirs


def committed_ids():
    """(type, name) -> id from the committed R*.java files."""
    ids = {}
    base = os.path.join(ROOT, 'src/main/java')
    for folder, _, files in os.walk(base):
        for name in files:
            if not R_FILE.search(name):
                continue
            kind = None
            for line in read(os.path.join(folder, name)).splitlines():
                m = re.search(r'class (\w+)\s*\{', line)
                if m and m.group(1) != 'R':
                    kind = m.group(1)
                m = re.search(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', line)
                if m and kind not in (None, 'attr', 'styleable'):
                    ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def aapt(res_dirs, out):
    os.makedirs(out, exist_ok=True)
    command = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', os.path.join(ROOT, 'src/main/AndroidManifest.xml'),
               '-I', FRAMEWORK, '-J', out, '--output-text-symbols', out, '-F', os.path.join(TARGET, 'resources.ap_')]
    for d in res_dirs:
        command += ['-S', d]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.exit('aapt failed:\n' + result.stderr[-20000:])


def symbols(path):
    """R.txt -> ordered list of (java type, kind, name, value)."""
    out = []
    for line in read(path).splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out.append(tuple(parts))
    return out


def r_class(package, entries, final):
    modifier = 'public static final' if final else 'public static'
    kinds = {}
    for java_type, kind, name, value in entries:
        kinds.setdefault(kind, []).append(f'    {modifier} {java_type} {name} = {value};')
    body = ''.join(f'  public static final class {k} {{\n' + '\n'.join(v) + '\n  }\n' for k, v in kinds.items())
    return f'package {package};\n\npublic final class R {{\n{body}}}\n'


def app_packages():
    found = {APP_PACKAGE, 'coil3.core', 'com.melrazo.googleplay'}
    for folder, _, files in os.walk(os.path.join(ROOT, 'src/main/java')):
        for name in files:
            if name.endswith(('.kt', '.java')):
                found.update(re.findall(r'^import ([\w.]+)\.R(?:\.\w+)?$', read(os.path.join(folder, name)), re.M))
    return sorted(p for p in found if p.startswith(('com.melrazo', 'coil3')))


def library_package(lib):
    manifest = os.path.join(AARS, lib, 'AndroidManifest.xml')
    m = re.search(r'package="([^"]+)"', read(manifest)) if os.path.exists(manifest) else None
    return m and m.group(1)


def with_lstar(entries, values):
    """aapt 1 knows no android:lStar (API 31), so it left styleable ColorStateListItem: it is put back (attr
    0x01010647) with the indices that follow from it, as androidx.core reads them."""
    array = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', values[('styleable', 'ColorStateListItem')][1])]
    lstar = sorted(array + [0x01010647])
    index = {str(i): str(lstar.index(attr)) for i, attr in enumerate(array)}
    fixed = [e for e in entries if not e[2].startswith('ColorStateListItem')]
    for (kind, name), (java_type, value) in values.items():
        if name == 'ColorStateListItem':
            fixed.append((java_type, kind, name, '{ ' + ', '.join(f'0x{a:08x}' for a in lstar) + ' }'))
        elif name.startswith('ColorStateListItem_'):
            fixed.append((java_type, kind, name, index[value]))
    fixed.append(('int', 'styleable', 'ColorStateListItem_android_lStar', str(lstar.index(0x01010647))))
    return fixed


def r_classes(rtxt):
    out = os.path.join(TARGET, 'r-sources')
    shutil.rmtree(out, ignore_errors=True)
    app = symbols(rtxt)
    values = {(kind, name): (java_type, value) for java_type, kind, name, value in app}
    for package in app_packages():
        write(os.path.join(out, *package.split('.'), 'R.java'), r_class(package, app, True))
    for lib in sorted(os.listdir(AARS)):
        package = library_package(lib)
        own = os.path.join(AARS, lib, 'R.txt')
        if not package or not os.path.exists(own) or package in (APP_PACKAGE,):
            continue
        entries, lstar = [], False
        for java_type, kind, name, _ in symbols(own):
            if (kind, name) in values:
                entries.append((values[(kind, name)][0], kind, name, values[(kind, name)][1]))
            elif name == 'ColorStateListItem_android_lStar':
                lstar = True
        if lstar:
            entries = with_lstar(entries, values)
        write(os.path.join(out, *package.split('.'), 'R.java'), r_class(package, entries, False))
    sources = [os.path.join(f, n) for f, _, names in os.walk(out) for n in names]
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    result = subprocess.run(['javac', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + sources,
                            capture_output=True, text=True)
    if result.returncode:
        sys.exit('javac of R failed:\n' + result.stderr[-5000:])


def resources():
    generated = os.path.join(TARGET, 'generated-res')
    shutil.rmtree(generated, ignore_errors=True)
    res_dirs = [os.path.join(ROOT, 'src/main/res'), generated] + library_res()
    os.makedirs(os.path.join(generated, 'values'), exist_ok=True)
    write(os.path.join(generated, 'values', 'public.xml'), '<resources/>\n')
    aapt(res_dirs, os.path.join(TARGET, 'r-first'))
    defined = {(kind, name) for _, kind, name, _ in symbols(os.path.join(TARGET, 'r-first', 'R.txt'))}
    pins = sorted((kind, name, value) for (kind, name), value in committed_ids().items() if (kind, name) in defined)
    write(os.path.join(generated, 'values', 'public.xml'), '<resources>\n' + ''.join(
        f'  <public type="{kind}" name="{name}" id="0x{value:08x}"/>\n' for kind, name, value in pins) + ''.join(
        f'  <item type="id" name="{name}"/>\n' for kind, name, _ in pins if kind == 'id') + '</resources>\n')
    aapt(res_dirs, os.path.join(TARGET, 'r'))
    r_classes(os.path.join(TARGET, 'r', 'R.txt'))


def stub_server():
    out = os.path.join(TARGET, 'stub-server')
    # Each checkout gets its own loopback net (127.<a>.<b>.x, from its path), so that builds of two checkouts on one
    # machine can run their stand-ins on port 443 at the same time.
    net = zlib.crc32(ROOT.encode()) % 250 + 1
    hosts = re.sub(r'^127\.0\.0\.(\d+) (?!localhost)', lambda m: f'127.{net}.{net}.{m.group(1)} ',
                   read(os.path.join(ROOT, 'stubs', 'server', 'data', 'hosts')), flags=re.M)
    names = [line.split()[1] for line in hosts.splitlines() if line.strip() and not line.startswith('#')]
    if os.path.exists(os.path.join(out, 'hosts')) and read(os.path.join(out, 'hosts')) == hosts:
        return
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    keystore, truststore, cert = (os.path.join(out, n) for n in ('server.p12', 'truststore.p12', 'server.crt'))
    store = ['-storetype', 'PKCS12', '-storepass', 'changeit']
    for command in (['-genkeypair', '-alias', 'server', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
                     '-dname', 'CN=stub server', '-ext', 'SAN=' + ','.join('dns:' + n for n in names),
                     '-keystore', keystore] + store,
                    ['-exportcert', '-alias', 'server', '-keystore', keystore, '-file', cert] + store,
                    ['-importcert', '-noprompt', '-alias', 'server', '-file', cert, '-keystore', truststore] + store):
        subprocess.run(['keytool'] + command, check=True, capture_output=True)
    write(os.path.join(out, 'hosts'), hosts)


link_sources()
resources()
stub_server()
# javac inlines the R ids, and a change of resources alone is no change of sources to the compiler plugin: its
# record of what it compiled goes, so that the Java sources are compiled again with the ids of this R.
shutil.rmtree(os.path.join(TARGET, 'maven-status', 'maven-compiler-plugin'), ignore_errors=True)
# The tests are compiled whole on every build; classes of test sources that are gone would otherwise stay and shadow
# the helpers that replaced them.
shutil.rmtree(os.path.join(TARGET, 'test-classes'), ignore_errors=True)

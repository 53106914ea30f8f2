#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aar-files (argv[1] is target/): each into target/aar/<groupId>.<artifactId>/
(res, R.txt, manifest for the app's resource step), and the classes of its classes.jar and libs/*.jar into
target/classes (the first copy of a file wins; META-INF keeps the Kotlin module files). crunchycalendar is an AAR published with a .jar extension."""
import io, os, re, sys, zipfile

target = sys.argv[1]
classes = os.path.join(target, 'classes')
files = os.path.join(target, 'aar-files')
for name in sorted(os.listdir(files)):
    path = os.path.join(files, name)
    if not (name.endswith('.aar') or '.crunchycalendar-' in name):
        continue
    artifact = re.sub(r"-\d[^/]*\.(aar|jar)$", "", name)
    out = os.path.join(target, 'aar', artifact)
    stamp = os.path.join(out, '.unpacked')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path):
        continue
    with zipfile.ZipFile(path) as aar:
        aar.extractall(out)
        for entry in aar.namelist():
            if entry == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', entry):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for item in jar.infolist():
                        dest = os.path.join(classes, item.filename)
                        if item.is_dir() or re.match(r'META-INF/(MANIFEST\.MF|[^/]+\.(SF|RSA|DSA))$', item.filename) or os.path.exists(dest):
                            continue
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, 'wb') as f:
                            f.write(jar.read(item))
    open(stamp, 'w').close()

#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): the parts Maven cannot do for an Android app.

Arguments: the build directory (target) and the list of sources (build/sources.txt).
1. Lays target/listed-src: links to the sources named in build/sources.txt, the files the build compiles (paths
   below src/main/java, or below stubs/ for the stand-ins of libraries that can't be had).
2. Unpacks each AAR's classes (classes.jar, libs/*.jar) onto the class path (target/classes for the
   app's libraries, target/test-aar-classes for those that only the tests bring) and its res/ for aapt,
   rewritten so that Debian's aapt 1 can read it (steps listed in shared/android-build.md).
3. Runs aapt: ua.in.checkbox.R and every library's R into target/generated-sources/r, and the resource
   package that Robolectric reads (named in target/test-classes/com/android/tools/test_config.properties).
"""
import glob, hashlib, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(BASE, 'src', 'main', 'java')
TARGET = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(BASE, 'target')
SOURCES = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, 'build', 'sources.txt')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')


def listed_sources():
    listed = os.path.join(TARGET, 'listed-src')
    shutil.rmtree(listed, ignore_errors=True)
    with open(SOURCES) as f:
        for line in f:
            rel = line.split('#', 1)[0].strip()
            if not rel:
                continue
            src = os.path.join(BASE if rel.startswith('stubs/') else SRC, rel)
            if not os.path.isfile(src):
                sys.exit('build/sources.txt names a missing file: ' + rel)
            # stubs/<library>/src/main/java/<package path>: stand-ins for libraries that can't be had
            dst = os.path.join(listed, re.sub(r'^stubs/[^/]+/src/main/java/', '', rel))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)


def unpack_jars(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or entry.endswith('module-info.class') or entry.startswith('META-INF/versions/'):
                            continue
                        out = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as o:
                            o.write(jar.read(entry))


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
    text = text.replace('<dimen name="m3_fab_corner_size">30%</dimen>',
                        '<item name="m3_fab_corner_size" type="dimen" format="fraction">30%</item>')

    def styleable(m):
        body, seen, out = m.group(2), set(), []
        for piece in re.split(r'(<attr\b[^>]*/>)', body):
            a = re.match(r'<attr\b([^>]*)/>', piece)
            if a:
                name = re.search(r'name="([^"]+)"', a.group(1)).group(1)
                if name in seen:
                    continue
                seen.add(name)
                if name.startswith('android:'):
                    piece = re.sub(r'\s+format="[^"]*"', '', piece)
            out.append(piece)
        return m.group(1) + ''.join(out) + m.group(3)
    return re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def unpack_res(aar, dest):
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            return None
        manifest = z.read('AndroidManifest.xml').decode('utf-8')
        for n in names:
            folder = n.split('/')[1]
            v = re.search(r'-v(\d+)$', folder)
            if v and int(v.group(1)) >= 30:
                continue
            out = os.path.join(dest, n)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                text = data.decode('utf-8')
                if folder.startswith('values'):
                    text = rewrite_values(text)
                elif folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode('utf-8')
            with open(out, 'wb') as o:
                o.write(data)
    return re.search(r'package="([^"]+)"', manifest).group(1)


def inline_macros(res_dirs):
    macros, files = {}, []
    for d in res_dirs:
        files += glob.glob(os.path.join(d, '**', '*.xml'), recursive=True)
    for f in files:
        text = open(f, encoding='utf-8').read()
        found = re.findall(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', text, re.S)
        if found:
            macros.update({k: v.strip() for k, v in found})
            open(f, 'w', encoding='utf-8').write(re.sub(r'\s*<macro\s+name="[^"]+"\s*>.*?</macro>', '', text, flags=re.S))
    if not macros:
        return
    for f in files:
        text = open(f, encoding='utf-8').read()
        new = text
        while '@macro/' in new:
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)


def libraries():
    """Unpacks the AARs once per set of AARs; returns [(package, res dir)]."""
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    test_aars = sorted(set(os.path.basename(a) for a in glob.glob(os.path.join(TARGET, 'aars-test', '*.aar')))
                       - set(os.path.basename(a) for a in aars))
    stamp_text = '\n'.join(os.path.basename(a) for a in aars) + '\n--\n' + '\n'.join(test_aars)
    stamp = os.path.join(TARGET, 'aar-res', 'stamp')
    index = os.path.join(TARGET, 'aar-res', 'packages')
    classes = os.path.join(TARGET, 'classes')
    if not (os.path.exists(stamp) and open(stamp).read() == stamp_text
            and os.path.exists(os.path.join(classes, '.aar-stamp'))):
        shutil.rmtree(os.path.join(TARGET, 'aar-res'), ignore_errors=True)
        shutil.rmtree(os.path.join(TARGET, 'test-aar-classes'), ignore_errors=True)
        libs = []
        for aar in aars:
            name = os.path.basename(aar)[:-4]
            unpack_jars(aar, classes)
            pkg = unpack_res(aar, os.path.join(TARGET, 'aar-res', name))
            if pkg:
                libs.append((pkg, os.path.join(TARGET, 'aar-res', name, 'res')))
        for name in test_aars:
            unpack_jars(os.path.join(TARGET, 'aars-test', name), os.path.join(TARGET, 'test-aar-classes'))
        inline_macros([d for _, d in libs])
        with open(index, 'w') as o:
            o.write(''.join('%s %s\n' % lib for lib in libs))
        open(os.path.join(classes, '.aar-stamp'), 'w').write('unpacked\n')
        open(stamp, 'w').write(stamp_text)
    return [tuple(l.split(' ', 1)) for l in open(index).read().splitlines()]


def resources(libs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    apk = os.path.join(TARGET, 'resources.ap_')
    h = hashlib.sha1()
    for f in sorted(glob.glob(os.path.join(APP_RES, '**', '*'), recursive=True)) + [MANIFEST]:
        if os.path.isfile(f):
            h.update(f.encode() + open(f, 'rb').read())
    h.update(repr(libs).encode())
    stamp = os.path.join(TARGET, 'resources.stamp')
    if not (os.path.exists(stamp) and open(stamp).read() == h.hexdigest() and os.path.exists(apk)):
        shutil.rmtree(gen, ignore_errors=True)
        os.makedirs(gen)
        packages = sorted(set(p for p, _ in libs) - {'ua.in.checkbox'})
        cmd = ['aapt', 'package', '-f', '-m', '-M', MANIFEST, '-S', APP_RES]
        for _, d in libs:
            cmd += ['-S', d]
        cmd += ['--auto-add-overlay', '-I', FRAMEWORK, '-J', gen, '-F', apk,
                '--extra-packages', ':'.join(packages)]
        r = subprocess.run(cmd, capture_output=True, text=True)
        if r.returncode:
            sys.exit('aapt failed:\n' + r.stdout + r.stderr)
        for rfile in glob.glob(os.path.join(gen, '**', 'R.java'), recursive=True):
            text = open(rfile, encoding='utf-8').read()
            m = re.search(r'public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if m and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(m.group(0), m.group(0) + '\n        public static %sint ColorStateListItem_android_lStar=%s;' % (m.group(1) or '', m.group(2)))
                open(rfile, 'w', encoding='utf-8').write(text)
        open(stamp, 'w').write(h.hexdigest())
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as o:
        o.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=ua.in.checkbox\n' % (apk, MANIFEST))


if __name__ == '__main__':
    listed_sources()
    resources(libraries())

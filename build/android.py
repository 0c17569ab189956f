#!/usr/bin/env python3
"""The Android part of the Maven build, run in generate-sources.

Puts each AAR's classes (and libs/*.jar) on the class path by unzipping them into
target/classes (target/test-classes for androidx.test), links the AARs' resources and
src/main/res with aapt2 against Debian's framework-res.apk into target/resources.apk,
writes R for the app and for each library package, and tells Robolectric where these are.
Usage: android.py TARGET_DIR
"""
import concurrent.futures, hashlib, os, re, shutil, subprocess, sys, threading, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.abspath(sys.argv[1])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src/main/res')
APP_PACKAGE = 'app.dalsatix.passstore'
WORK = os.path.join(TARGET, 'aar')
GEN = os.path.join(TARGET, 'generated-sources/r')
EXTRACT = threading.Lock()
# Debian's framework-res.apk is API 29: what needs a newer platform is left out of the libraries.
NEWER_QUALIFIER = re.compile(r'-v(3\d|[4-9]\d)$')


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit('failed: %s\n%s%s' % (' '.join(cmd[:3]), r.stdout, r.stderr))


def fingerprint(paths):
    h = hashlib.sha1(open(__file__, 'rb').read())
    for p in paths:
        for dirpath, dirs, files in os.walk(p) if os.path.isdir(p) else [('', [], [p])]:
            dirs.sort()
            for f in sorted(files):
                full = os.path.join(dirpath, f)
                if os.path.exists(full):
                    h.update(('%s %d %d\n' % (full, os.path.getmtime(full), os.path.getsize(full))).encode())
    return h.hexdigest()


def inline_macros(res):
    """This aapt2 does not know <macro>: put each macro's value where it is used."""
    macros, files = {}, []
    for dirpath, _, names in os.walk(res):
        for n in names:
            if n.endswith('.xml'):
                path = os.path.join(dirpath, n)
                text = open(path, encoding='utf-8').read()
                found = re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S)
                macros.update(found)
                files.append((path, text))
    for path, text in files:
        new = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', '', text, flags=re.S)
        new = re.sub(r'android:lStar="[^"]*"', '', new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
        for _ in range(5):
            new = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, 'w', encoding='utf-8').write(new)


def unpack(aar, test):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(WORK, name)
    shutil.rmtree(out, ignore_errors=True)
    classes = os.path.join(TARGET, 'test-classes' if test else 'classes')
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    libs = os.path.join(out, 'libs')
    jars = [os.path.join(out, 'classes.jar')] + ([os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else [])
    for jar in jars:
        if os.path.exists(jar):
            with EXTRACT, zipfile.ZipFile(jar) as z:
                z.extractall(classes, [m for m in z.namelist() if not m.startswith('META-INF/') or m.startswith('META-INF/services/')])
    res = os.path.join(out, 'res')
    if test or not os.path.isdir(res) or not os.listdir(res):
        return None
    for d in os.listdir(res):
        if NEWER_QUALIFIER.search(d):
            shutil.rmtree(os.path.join(res, d))
    inline_macros(res)
    flat = os.path.join(out, 'res.zip')
    run('aapt2', 'compile', '--dir', res, '-o', flat)
    package = re.search(r'package="([^"]+)"', open(os.path.join(out, 'AndroidManifest.xml')).read()).group(1)
    return flat, package, os.path.join(out, 'R.txt')


def read_symbols(path):
    symbols = []
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) == 4:
            symbols.append(parts)
    return symbols


def write_r(package, symbols, final):
    """R for a library package: its own names, with the values of the final link.

    The AARs' R.txt hold 0x0 for their own attributes, so styleable arrays and indices come
    from the final link too (where the arrays are sorted by the final attribute ids)."""
    by_type = {}
    for kind, type_, name, value in symbols:
        if kind == 'int[]':
            value = final.get((type_, name), value)
            ids = [v.strip() for v in value.strip('{} \n').split(',') if v.strip()]
            line = 'public static int[] %s = { %s };' % (name, ', '.join(ids))
        elif type_ == 'styleable':
            line = 'public static int %s = %s;' % (name, final.get((type_, name), value.strip()))
        else:
            line = 'public static int %s = %s;' % (name, final.get((type_, name), '0'))
        by_type.setdefault(type_, []).append(line)
    path = os.path.join(GEN, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write('package %s;\n\npublic final class R {\n' % package)
        for type_, lines in sorted(by_type.items()):
            f.write('  public static final class %s {\n    %s\n  }\n' % (type_, '\n    '.join(lines)))
        f.write('}\n')


def main():
    aars = [a for a in open(os.path.join(TARGET, 'aars.txt')).read().strip().split(os.pathsep) if a]
    stamp = os.path.join(TARGET, 'android.stamp')
    key = fingerprint(aars + [MANIFEST, APP_RES])
    apk = os.path.join(TARGET, 'resources.apk')
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk):
        return
    os.makedirs(WORK, exist_ok=True)
    with concurrent.futures.ThreadPoolExecutor(os.cpu_count()) as pool:
        libs = [r for r in pool.map(lambda a: unpack(a, '/androidx/test/' in a), aars) if r]
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    link = ['aapt2', 'link', '-I', FRAMEWORK, '--manifest', MANIFEST, '--auto-add-overlay', '--no-version-vectors',
            '--java', GEN, '--output-text-symbols', os.path.join(TARGET, 'R.txt'), '-o', apk]
    for flat, _, _ in libs:
        link += ['-R', flat]
    if os.path.isdir(APP_RES):
        app_flat = os.path.join(TARGET, 'app-res.zip')
        run('aapt2', 'compile', '--dir', APP_RES, '-o', app_flat)
        link += ['-R', app_flat]
    run(*link)
    final = {}
    for kind, type_, name, value in read_symbols(os.path.join(TARGET, 'R.txt')):
        final[(type_, name)] = value.strip()
    done = {APP_PACKAGE}
    for _, package, rtxt in libs:
        if package in done or not os.path.exists(rtxt):
            continue
        done.add(package)
        symbols = read_symbols(rtxt)
        write_r(package, symbols, final)
    tools = os.path.join(TARGET, 'test-classes/com/android/tools')
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' % (apk, MANIFEST, APP_PACKAGE))
    android_all = open(os.path.join(TARGET, 'android-all.txt')).read().strip()
    version = os.path.basename(os.path.dirname(android_all))
    with open(os.path.join(TARGET, 'test-classes/robolectric-deps.properties'), 'w') as f:
        f.write('org.robolectric\\:android-all\\:%s=%s\n' % (version, android_all))
    open(stamp, 'w').write(key)


main()

#!/usr/bin/env python3
"""Prepare AAR dependencies and Android resources for a Maven build without AGP.

Called by exec-maven-plugin in the generate-sources phase, after
maven-dependency-plugin:build-classpath wrote the AAR lists (in Maven's
resolution order) to target/android/aars-main.txt and aars-all.txt.

It
  1. unpacks classes.jar (and libs/*.jar) of every main AAR into target/classes,
     and of every test-only AAR (e.g. androidx.test:monitor) into target/test-classes;
  2. copies each AAR's res/ to target/android/aar-res/<n>/res, rewriting what
     aapt v1 + API-29 framework-res cannot read;
  3. runs aapt v1 once over the app's res/ plus all library res/ folders, which writes
     the app's R.java, R.txt and the binary resources APK (resources.ap_);
  4. writes R.java for every library package, holding the symbols of that
     library's own R.txt with the final ids from the merged R.txt;
  5. writes com/android/tools/test_config.properties for Robolectric (binary resources).
Only the Python 3 standard library and Debian's aapt are used.
"""
import os, re, shutil, subprocess, sys, time, zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
# optional: more packages (colon-separated) that get a full copy of the app's R class, for code that
# uses R of its own package without an import
EXTRA_R_PACKAGES = sys.argv[2] if len(sys.argv) > 2 else ''
TARGET = os.path.join(BASE, 'target')
OUT = os.path.join(TARGET, 'android')
GEN = os.path.join(TARGET, 'generated-sources', 'aapt')
MANIFEST = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(BASE, 'src', 'main', 'res')
APP_ASSETS = os.path.join(BASE, 'src', 'main', 'assets')
FRAMEWORK = os.environ.get('ANDROID_FRAMEWORK_RES', '/usr/share/android-framework-res/framework-res.apk')
AAPT = os.environ.get('AAPT', 'aapt')
# resource qualifiers -v30 and up need attributes/colours that API-29 framework-res lacks
MAX_RES_API = 29

t0 = time.time()


def log(msg):
    print('[android_prep] ' + msg, flush=True)


def read_list(name):
    p = os.path.join(OUT, name)
    if not os.path.exists(p):
        return []
    s = open(p, encoding='utf-8').read().strip()
    return [x for x in s.split(os.pathsep) if x.endswith('.aar')] if s else []


def aar_name(path):
    # <local repo>/<group path>/<artifact>/<version>/<artifact>-<version>.aar -> <artifact>-<version>
    parts = path.split(os.sep)
    return parts[-3] + '-' + parts[-2]


for tool in (AAPT,):
    if shutil.which(tool) is None:
        sys.exit('[android_prep] %s not found: apt-get install -y aapt android-framework-res' % tool)
if not os.path.exists(FRAMEWORK):
    sys.exit('[android_prep] %s not found: apt-get install -y android-framework-res' % FRAMEWORK)

# ---------------------------------------------------------------- 0. the compiled set of sources
# build/sources.txt names the first-commit files that are in the build: one path per line, relative to
# src/main/java, a folder standing for every file under it, '!path' taking a file or folder out again.
SRC = os.path.join(BASE, 'src', 'main', 'java')
SELECTED = os.path.join(TARGET, 'selected-src')
included, excluded = [], []
for line in open(os.path.join(BASE, 'build', 'sources.txt'), encoding='utf-8'):
    line = line.split('#', 1)[0].strip()
    if line:
        (excluded if line.startswith('!') else included).append(line.lstrip('!').strip('/'))
excluded = [p for p in excluded if p not in included]  # a plain line of the same path takes it back in


def under(rel, paths):
    return any(rel == p or rel.startswith(p + '/') for p in paths)


shutil.rmtree(SELECTED, ignore_errors=True)
selected = 0
for dp, dn, fn in os.walk(SRC):
    for f in fn:
        rel = os.path.relpath(os.path.join(dp, f), SRC).replace(os.sep, '/')
        if f.endswith(('.kt', '.java')) and under(rel, included) and not under(rel, excluded):
            p = os.path.join(SELECTED, rel)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            os.symlink(os.path.join(dp, f), p)
            selected += 1
log('%d source files selected by build/sources.txt' % selected)

main_aars = read_list('aars-main.txt')
all_aars = read_list('aars-all.txt')
test_aars = [a for a in all_aars if a not in main_aars]
log('%d main AARs, %d test-only AARs' % (len(main_aars), len(test_aars)))

# ---------------------------------------------------------------- 1. classes
for d in (os.path.join(OUT, 'aar-res'),):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(OUT, exist_ok=True)
kotlin_modules = {}


def unpack_jar(data, dest, origin):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for info in jar.infolist():
            n = info.filename
            if info.is_dir() or n == 'META-INF/MANIFEST.MF' or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n):
                continue
            if n.startswith('META-INF/services/'):
                # ServiceLoader files: merge when two jars register the same service
                p = os.path.join(dest, n)
                os.makedirs(os.path.dirname(p), exist_ok=True)
                with open(p, 'ab') as f:
                    f.write(jar.read(info).rstrip(b'\n') + b'\n')
                continue
            if n.endswith('.kotlin_module'):
                # two jars with the same module file name would hide each other's top-level functions
                if n in kotlin_modules and kotlin_modules[n] != origin:
                    log('kotlin_module name clash: %s in %s and %s (renamed)' % (n, kotlin_modules[n], origin))
                    n = n[:-len('.kotlin_module')] + '_' + re.sub(r'\W', '_', origin) + '.kotlin_module'
                kotlin_modules[n] = origin
            p = os.path.join(dest, n)
            os.makedirs(os.path.dirname(p), exist_ok=True)
            with open(p, 'wb') as f:
                f.write(jar.read(info))


libs = []  # (name, package, res dir or None, R.txt text)
for d in (os.path.join(TARGET, 'classes', 'META-INF', 'services'), os.path.join(TARGET, 'test-classes', 'META-INF', 'services')):
    shutil.rmtree(d, ignore_errors=True)  # rebuilt below (appended to)
for aars, dest in ((main_aars, os.path.join(TARGET, 'classes')), (test_aars, os.path.join(TARGET, 'test-classes'))):
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        name = aar_name(aar)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            for n in names:
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    unpack_jar(z.read(n), dest, name + '/' + n)
            man = z.read('AndroidManifest.xml').decode('utf-8')
            pkg = re.search(r'package="([^"]+)"', man).group(1)
            rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else ''
            resdir = None
            res_files = [n for n in names if n.startswith('res/') and not n.endswith('/')]
            if res_files and aars is main_aars:  # test-only AARs' resources are not compiled
                resdir = os.path.join(OUT, 'aar-res', name, 'res')
                for n in res_files:
                    p = os.path.join(OUT, 'aar-res', name, n)
                    os.makedirs(os.path.dirname(p), exist_ok=True)
                    with open(p, 'wb') as f:
                        f.write(z.read(n))
            libs.append((name, pkg, resdir, rtxt))
log('classes unpacked (%.1fs)' % (time.time() - t0))

# ---------------------------------------------------------------- 2. filter library res for aapt v1
fw_attrs_cache = os.path.join(OUT, 'framework-attrs.txt')
if not os.path.exists(fw_attrs_cache):
    dump = subprocess.run([AAPT, 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    attrs = sorted(set(re.findall(r'spec resource 0x0101[0-9a-f]{4} android:attr/(\w+)', dump)))
    open(fw_attrs_cache, 'w').write('\n'.join(attrs))
FW_ATTRS = set(open(fw_attrs_cache).read().split())

qual_api = re.compile(r'-v(\d+)(?:-|$)')
macro_re = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)
res_dirs = [l[2] for l in libs if l[2]]

# drop configuration folders that need a newer platform than framework-res has
dropped = 0
for rd in res_dirs:
    for sub in os.listdir(rd):
        m = qual_api.search(sub)
        if m and int(m.group(1)) > MAX_RES_API:
            shutil.rmtree(os.path.join(rd, sub))
            dropped += 1

macros = {}
xml_files = []
for rd in res_dirs:
    for dp, dn, fn in os.walk(rd):
        for f in fn:
            if f.endswith('.xml'):
                p = os.path.join(dp, f)
                xml_files.append(p)
                if os.path.basename(dp).startswith('values'):
                    for m in macro_re.finditer(open(p, encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()


def expand_macros(s):
    for _ in range(10):
        n = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], s)
        if n == s:
            return n
        s = n
    return s


def fix_android_attr(m):
    # <attr name="android:X" format=...>: aapt v1 rejects a format on framework attrs, and
    # attrs newer than API 29 (android:lStar) are unknown: keep the R.styleable field name
    # (Foo_android_lStar) by declaring a local attr named android_lStar instead.
    attr = m.group(1)
    if attr in FW_ATTRS:
        return '<attr name="android:%s"' % attr
    return '<attr format="reference|float|integer|color|dimension|boolean|string|fraction" name="android_%s"' % attr


changed = 0
for p in xml_files:
    s = open(p, encoding='utf-8').read()
    o = s
    is_values = os.path.basename(os.path.dirname(p)).startswith('values')
    if macros:
        s = macro_re.sub('', s)
        s = expand_macros(s)
    if is_values:
        s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
        s = re.sub(r'<attr\s+(?:format="[^"]*"\s+)?name="android:(\w+)"(?:\s+format="[^"]*")?', fix_android_attr, s)
        s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', s)
        # style items that set framework attributes newer than API 29
        s = re.sub(r'\s*<item\s+name="android:(\w+)"[^>]*>[^<]*</item>',
                   lambda m: m.group(0) if m.group(1) in FW_ATTRS else '', s)
    else:
        # aapt v1 resolves ids in one pass: a forward @id/ reference must be @+id/
        s = s.replace('"@id/', '"@+id/')
    if s != o:
        open(p, 'w', encoding='utf-8').write(s)
        changed += 1
log('library res filtered: %d files rewritten, %d macros expanded, %d -v30+ folders dropped (%.1fs)'
    % (changed, len(macros), dropped, time.time() - t0))

# ---------------------------------------------------------------- 3. aapt
shutil.rmtree(GEN, ignore_errors=True)
os.makedirs(GEN, exist_ok=True)
apk = os.path.join(OUT, 'resources.ap_')
cmd = [AAPT, 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch',
       '-M', MANIFEST, '-I', FRAMEWORK, '-J', GEN, '-F', apk,
       '--output-text-symbols', OUT, '-S', APP_RES]
for rd in res_dirs:
    cmd += ['-S', rd]
if os.path.isdir(APP_ASSETS):
    cmd += ['-A', APP_ASSETS]
if EXTRA_R_PACKAGES.strip():
    cmd += ['--extra-packages', EXTRA_R_PACKAGES.strip()]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('[android_prep] aapt failed (exit %d)' % r.returncode)
log('aapt package done (%.1fs)' % (time.time() - t0))

# ---------------------------------------------------------------- 4. library R classes
app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
final = {}
for line in open(os.path.join(OUT, 'R.txt'), encoding='utf-8'):
    parts = line.split(' ', 3)
    if len(parts) == 4:
        final[(parts[1], parts[2])] = (parts[0], parts[3].strip())

missing = 0
written = 0
by_pkg = {}
for name, pkg, resdir, rtxt in libs:
    if pkg == app_pkg or not rtxt.strip():
        continue
    by_pkg.setdefault(pkg, {})
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            by_pkg[pkg][(parts[1], parts[2])] = parts[0]
for pkg, syms in sorted(by_pkg.items()):
    types = {}
    for t, n in sorted(syms):
        if (t, n) not in final:
            # only in dropped -v30+ folders, or a symbol of an older transitive version:
            # a placeholder keeps library code linking (getstatic), id 0 is 'no resource'
            missing += 1
            jt = syms[(t, n)]
            types.setdefault(t, []).append((n, (jt, '{ }' if jt == 'int[]' else '0')))
            continue
        types.setdefault(t, []).append((n, final[(t, n)]))
    out = ['package %s;' % pkg, '', '/* generated by build/android_prep.py from the library\'s R.txt and the merged R.txt */',
           'public final class R {', '  private R() {}']
    for t in sorted(types):
        out.append('  public static final class %s {' % t)
        out.append('    private %s() {}' % t)
        for n, (jt, v) in types[t]:
            out.append('    public static %s %s = %s;' % (jt, n, v))
        out.append('  }')
    out.append('}')
    p = os.path.join(GEN, *pkg.split('.'), 'R.java')
    os.makedirs(os.path.dirname(p), exist_ok=True)
    open(p, 'w', encoding='utf-8').write('\n'.join(out) + '\n')
    written += 1
log('%d library R classes written, %d library symbols not in merged R.txt (placeholders) (%.1fs)' % (written, missing, time.time() - t0))

# ---------------------------------------------------------------- 5. Robolectric test_config.properties
cfg_dir = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
os.makedirs(cfg_dir, exist_ok=True)
assets = APP_ASSETS if os.path.isdir(APP_ASSETS) else os.path.join(OUT, 'assets')
os.makedirs(assets, exist_ok=True)
with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
    f.write('android_resource_apk=%s\n' % apk)
    f.write('android_merged_manifest=%s\n' % MANIFEST)
    f.write('android_merged_assets=%s\n' % assets)
    f.write('android_custom_package=%s\n' % app_pkg)
log('done (%.1fs)' % (time.time() - t0))

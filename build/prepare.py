#!/usr/bin/env python3
"""Build step run by Maven at generate-sources.

1. Copies src/main/java into target/generated-sources/app, leaving out the files named in
   build/held-out.txt (files that don't compile yet).
2. Unpacks each AAR copied to target/aars: its classes.jar and libs/*.jar into target/classes,
   its res/ and manifest into target/aar-res (with the rewrites that aapt 1 needs).
3. Runs aapt over the app's manifest and res plus every AAR's res: R.java for the app and each
   library package, and the resources apk.
4. Writes the test_config.properties that Robolectric's binary resource mode reads.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(root, "target")
framework = "/usr/share/android-framework-res/framework-res.apk"


def copy_sources():
    src = os.path.join(root, "src/main/java")
    out = os.path.join(target, "generated-sources/app")
    held = set()
    with open(os.environ.get("HELD_OUT") or os.path.join(root, "build/held-out.txt")) as f:
        for line in f:
            line = line.strip()
            if line and not line.startswith("#"):
                held.add(os.path.normpath(os.path.join(root, line)))
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for name in files:
            path = os.path.join(dirpath, name)
            if path in held:
                continue
            dest = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def rewrite_res(resdir):
    for d in list(os.listdir(resdir)):
        m = re.search(r"-v(\d+)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(resdir, d))
    macros = {}
    for path in glob.glob(os.path.join(resdir, "values*/*.xml")):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value.strip()
    for path in glob.glob(os.path.join(resdir, "*/*.xml")):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        for _ in range(3):
            new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
        new = re.sub(r'<attr\b[^>]*name="android:[^>]*>',
                     lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
        new = re.sub(r'\s*<item name="android:lStar">[^<]*</item>', "", new)
        new = re.sub(r'\s+android:lStar="[^"]*"', "", new)
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                     r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
        if "/layout" in path:
            new = re.sub(r'"@id/', '"@+id/', new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def unpack_aars():
    classes = os.path.join(target, "classes")
    resroot = os.path.join(target, "aar-res")
    os.makedirs(classes, exist_ok=True)
    packages, resdirs = [], []
    for aar in sorted(glob.glob(os.path.join(target, "aars/*.aar"))):
        name = os.path.basename(aar)[:-4]
        dest = os.path.join(resroot, name)
        stamp = os.path.join(dest, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(dest, ignore_errors=True)
            os.makedirs(dest)
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry == "AndroidManifest.xml" or entry.startswith("res/"):
                        z.extract(entry, dest)
                    elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        jar = z.extract(entry, dest)
                        with zipfile.ZipFile(jar) as j:
                            for member in j.namelist():
                                if (member.endswith((".class", ".kotlin_module"))
                                        or not member.startswith("META-INF/")):
                                    j.extract(member, classes)
                        os.remove(jar)
            if os.path.isdir(os.path.join(dest, "res")):
                rewrite_res(os.path.join(dest, "res"))
            open(stamp, "w").close()
        manifest = open(os.path.join(dest, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        if os.path.isdir(os.path.join(dest, "res")) and os.listdir(os.path.join(dest, "res")):
            resdirs.append(os.path.join(dest, "res"))
    return packages, resdirs


def run_aapt(packages, resdirs):
    gen = os.path.join(target, "generated-sources/r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(root, "src/main/res")]
    for d in resdirs:
        cmd += ["-S", d]
    cmd += ["-A", os.path.join(root, "src/main/assets"), "-I", framework, "-J", gen,
            "--extra-packages", ":".join(sorted(set(packages + ["com.c"]))), "-F", apk]
    if subprocess.run(cmd).returncode:
        sys.exit("aapt failed")
    return apk


def write_test_config(apk):
    conf = os.path.join(target, "test-classes/com/android/tools")
    os.makedirs(conf, exist_ok=True)
    with open(os.path.join(conf, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.tormedex.tvd1\n")


if __name__ == "__main__":
    copy_sources()
    packages, resdirs = unpack_aars()
    write_test_config(run_aapt(packages, resdirs))

#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied to target/aars and compiles the resources with aapt.

Run by Maven (exec-maven-plugin) in generate-sources; argument: framework-res.apk.
- classes.jar and libs/*.jar of every AAR go into target/classes;
- each AAR's res/ is copied with the rewrites aapt1 needs, and the ids of its R.txt are declared;
- aapt writes R.java for the app, for every AAR package with resources and for every project
  package that imports its own R, and target/resources.ap_ (resources and assets);
- a nested class of a generated R that a first-commit R$<type>.java already holds is dropped;
- Robolectric's test_config.properties points at the manifest and the resources package.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = sys.argv[1]
TARGET = "target"
AARS = os.path.join(TARGET, "aars")
UNPACKED = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-sources", "aapt")
SOURCES = ["src/main/java", "stubs"]
APP_PACKAGE = "sanu.dahu.cmak"


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(TARGET, "classes"))
    return out


def fix_res(res):
    """aapt1 reads neither <id name=".."/> nor a format on a re-declared android: attribute."""
    for path in glob.glob(os.path.join(res, "values*", "*.xml")):
        with open(path, encoding="utf-8") as f:
            text = f.read()
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
        if new != text:
            with open(path, "w", encoding="utf-8") as f:
                f.write(new)


def own_r_packages():
    """Project packages whose code imports their own R."""
    found = set()
    for root in SOURCES:
        for path in glob.glob(os.path.join(root, "**", "*.java"), recursive=True):
            with open(path, encoding="utf-8") as f:
                text = f.read()
            imports = re.findall(r"^import ([\w.]+)\.R;", text, re.M)
            found.update(imports)
            if not imports and re.search(r"\bR\.[a-z]+\.", text):
                found.add(re.search(r"^package ([\w.]+);", text, re.M).group(1))
    return found


def drop_nested(package):
    """Deletes from the generated R of `package` each nested class that a first-commit R$x holds."""
    rel = package.replace(".", "/")
    r_java = os.path.join(GEN, rel, "R.java")
    if not os.path.exists(r_java):
        return
    with open(r_java, encoding="utf-8") as f:
        text = f.read()
    for root in SOURCES:
        for held in glob.glob(os.path.join(root, rel, "R$*.java")):
            kind = os.path.basename(held)[2:-5]
            text = re.sub(r"\n    public static final class %s \{.*?\n    \}\n" % kind, "\n", text,
                          flags=re.S)
    with open(r_java, "w", encoding="utf-8") as f:
        f.write(text)


def main():
    os.makedirs(UNPACKED, exist_ok=True)
    res_dirs, packages, ids = [], set(), set()
    for aar in sorted(glob.glob(os.path.join(AARS, "*.aar"))):
        out = unpack(aar)
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            fix_res(res)
            res_dirs.append(res)
            with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.add(re.search(r'package="([^"]+)"', f.read()).group(1))
        r_txt = os.path.join(out, "R.txt")
        if os.path.exists(r_txt):
            with open(r_txt, encoding="utf-8") as f:
                ids.update(m.group(1) for m in re.finditer(r"^int id (\w+) ", f.read(), re.M))
    lib_ids = os.path.join(UNPACKED, "lib_ids", "res", "values")
    os.makedirs(lib_ids, exist_ok=True)
    with open(os.path.join(lib_ids, "lib_ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n%s</resources>\n" % "".join(
            '  <item type="id" name="%s"/>\n' % i for i in sorted(ids)))
    res_dirs.append(os.path.dirname(lib_ids))
    packages |= own_r_packages()
    packages.discard(APP_PACKAGE)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", "src/main/AndroidManifest.xml",
           "-I", FRAMEWORK, "-S", "src/main/res"]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir("src/main/assets"):
        cmd += ["-A", "src/main/assets"]
    cmd += ["--extra-packages", ":".join(sorted(packages)), "-J", GEN,
            "-F", os.path.join(TARGET, "resources.ap_")]
    subprocess.run(cmd, check=True)
    for package in packages:
        drop_nested(package)
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    here = os.path.abspath(".")
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s/target/resources.ap_\n" % here)
        f.write("android_merged_manifest=%s/src/main/AndroidManifest.xml\n" % here)
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, then packages the app's resources with theirs through aapt v1.

Usage: resources.py TARGET_DIR FRAMEWORK_RES_APK

Each AAR's classes go into TARGET_DIR/classes (those of the tests' own AARs into test-classes); its res, with the three things aapt v1 rejects
rewritten, into TARGET_DIR/aar/NAME/res. A first aapt run lists every resource that exists; the
ones that R.java names are pinned to R.java's ids through a generated public.xml, and the second
run writes TARGET_DIR/app.ap_ (the resource file Robolectric loads) and the libraries' R classes.
"""
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

target, framework = sys.argv[1], sys.argv[2]
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
manifest = os.path.join(base, "src/main/AndroidManifest.xml")
app_res = os.path.join(base, "src/main/res")
assets = os.path.join(base, "src/main/assets")
r_java = os.path.join(base, "src/main/java/com/velnovex/xiangji/R.java")


def fix_library_res(res):
    for folder, _, files in os.walk(res):
        for name in files:
            path = os.path.join(folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = original = f.read()
            if os.path.basename(folder).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr (format="[^"]*" )?name="(android:[^"]+)"\s*(format="[^"]*")?',
                              r'<attr name="\2"', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            if text != original:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(text)


def unpack_aars():
    packages, res_dirs = [], []
    aars = os.path.join(target, "aars")
    for aar in sorted(os.listdir(aars)):
        out = os.path.join(target, "aar", aar[:-4])
        if not os.path.isdir(out):
            with zipfile.ZipFile(os.path.join(aars, aar)) as z:
                z.extractall(out)
            if os.path.isdir(os.path.join(out, "res")):
                fix_library_res(os.path.join(out, "res"))
        jar = os.path.join(out, "classes.jar")
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(os.path.join(target, "classes"),
                             [n for n in z.namelist() if not n.startswith("META-INF")])
        with open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8") as f:
            packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
        if os.path.isdir(os.path.join(out, "res")):
            res_dirs.append(os.path.join(out, "res"))
    # the AARs that only the tests use (Robolectric's androidx.test) give just their classes
    for aar in sorted(set(os.listdir(os.path.join(target, "test-aars"))) - set(os.listdir(aars))):
        with zipfile.ZipFile(os.path.join(target, "test-aars", aar)) as z, z.open("classes.jar") as jar:
            with zipfile.ZipFile(io.BytesIO(jar.read())) as classes:
                classes.extractall(os.path.join(target, "test-classes"),
                                   [n for n in classes.namelist() if not n.startswith("META-INF")])
    # ActivityVipBindingImpl reads the R of the uCrop that PictureSelector uses
    packages.append("com.yalantis.ucrop")
    return packages, res_dirs


def aapt(res_dirs, packages, *extra):
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "-M", manifest, "-I", framework,
           "--extra-packages", ":".join(sorted(set(packages)))]
    for res in res_dirs:
        cmd += ["-S", res]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    subprocess.run(cmd + list(extra), check=True)


def r_ids():
    """(type, name) -> id of every resource that R.java names."""
    ids, kind = {}, None
    with open(r_java, encoding="utf-8") as f:
        for line in f:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
            m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);", line)
            if m and kind != "styleable":
                ids[(kind, m.group(1))] = int(m.group(2), 0)
    return ids


def write_public(listing, out_dir):
    ids = r_ids()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    with open(listing, encoding="utf-8") as f:
        for kind, name in re.findall(r'<public type="(\w+)" name="([^"]+)"', f.read()):
            rid = ids.get((kind, name.replace(".", "_")))
            if rid is None:
                continue
            if kind == "id":
                lines.append(f'  <item type="id" name="{name}"/>')
            lines.append(f'  <public type="{kind}" name="{name}" id="0x{rid:08x}"/>')
    lines.append("</resources>")
    os.makedirs(os.path.join(out_dir, "values"), exist_ok=True)
    with open(os.path.join(out_dir, "values", "public.xml"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


def main():
    packages, lib_res = unpack_aars()
    res_dirs = [app_res] + lib_res
    listing = os.path.join(target, "resources-listed.xml")
    aapt(res_dirs, packages, "-P", listing, "-F", os.path.join(target, "resources-listed.ap_"))
    public = os.path.join(target, "res-public")
    write_public(listing, public)
    generated = os.path.join(target, "generated-sources", "r")
    shutil.rmtree(generated, ignore_errors=True)
    os.makedirs(generated)
    aapt([public] + res_dirs, packages, "-m", "-J", generated, "-F", os.path.join(target, "app.ap_"))
    # R.java stays the app's R
    os.remove(os.path.join(generated, "com", "velnovex", "xiangji", "R.java"))


main()

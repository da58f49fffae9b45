#!/usr/bin/env python3
"""Builds the app's resources with Debian's aapt (v1), as Robolectric reads them.

The unpacked libraries' res folders are rewritten to aapt v1 syntax, aapt makes the resource apk
(res + assets) and R for com.telbevo.tdm, each library's R is written from its own R.txt with the
ids from the app's R.txt, and test_config.properties points Robolectric at the result.

usage: android_res.py PROJECT_DIR AARS_DIR OUT_DIR TEST_CLASSES_DIR
"""
import os, re, shutil, subprocess, sys
import xml.etree.ElementTree as ET

project, aars, out, test_classes = sys.argv[1:5]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29
manifest = os.path.join(project, "src/main/AndroidManifest.xml")
app_res = os.path.join(project, "src/main/res")
assets = os.path.join(project, "src/main/assets")
lib_res_root = os.path.join(out, "lib-res")
gen = os.path.join(out, "generated-sources/r")
for d in (lib_res_root, gen):
    shutil.rmtree(d, ignore_errors=True)
os.makedirs(gen)

# Framework attributes that aapt can link against (API 29).
dump = subprocess.run(["aapt", "dump", "resources", FRAMEWORK], capture_output=True, text=True).stdout
framework = set(re.findall(r"spec resource 0x[0-9a-f]+ android:(\w+/\w+)", dump))
framework_attrs = {n.split("/")[1] for n in framework if n.startswith("attr/")}


def too_new(folder):
    return any(re.fullmatch(r"v(\d+)", q) and int(q[1:]) > MAX_API for q in folder.split("-")[1:])


libs = []
macros = {}
for name in sorted(os.listdir(aars)):
    res = os.path.join(aars, name, "res")
    if os.path.isdir(res):
        libs.append(name)
        for folder in os.listdir(res):
            if folder.startswith("values") and not too_new(folder):
                for f in os.listdir(os.path.join(res, folder)):
                    text = open(os.path.join(res, folder, f), encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()


def known_android_ref(m):
    return m.group(0) if f"{m.group(1)}/{m.group(2)}" in framework else None


def rewrite_values(text):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)

    def styleable(m):
        seen = set()

        def attr(a):
            n = re.search(r'name="([^"]+)"', a.group(0)).group(1)
            if n in seen:
                return ""
            seen.add(n)
            if n.startswith("android:"):
                return f'<attr name="{n}"/>' if n[8:] in framework_attrs else ""
            return a.group(0)
        body = re.sub(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', attr, m.group(2), flags=re.S)
        return m.group(1) + body + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', styleable, text, flags=re.S)


def rewrite_file(text, values):
    for k, v in macros.items():
        text = text.replace(f"@macro/{k}", v)
    if values:
        text = rewrite_values(text)
    else:
        text = re.sub(r'"@id/', '"@+id/', text)
        text = re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in framework_attrs else "", text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in framework_attrs else "", text)
    # references to framework resources newer than API 29
    text = re.sub(r'@android:(\w+)/(\w+)', lambda m: known_android_ref(m) or "@null", text)
    return text


ANDROID = "http://schemas.android.com/apk/res/android"
ET.register_namespace("android", ANDROID)
ET.register_namespace("app", "http://schemas.android.com/apk/res-auto")
ET.register_namespace("tools", "http://schemas.android.com/tools")


def extract_inline(text, base, res):
    """Writes each <aapt:attr> resource to a file of its own and refers to it by name."""
    count = [0]

    def walk(element, base):
        for child in list(element):
            if child.tag == "{http://schemas.android.com/aapt}attr":
                attr = child.get("name").split(":")[1]
                folder = "animator" if attr == "animation" else "drawable"
                inner = f"{base}__{count[0]}"
                count[0] += 1
                body = list(child)[0]
                walk(body, inner)
                os.makedirs(os.path.join(res, folder), exist_ok=True)
                ET.ElementTree(body).write(os.path.join(res, folder, inner + ".xml"), encoding="utf-8", xml_declaration=True)
                element.remove(child)
                element.set(f"{{{ANDROID}}}{attr}", f"@{folder}/{inner}")
            else:
                walk(child, base)
    root = ET.fromstring(text.encode("utf-8"))
    walk(root, base)
    return ET.tostring(root, encoding="unicode")


for name in libs:
    src = os.path.join(aars, name, "res")
    for folder in os.listdir(src):
        if too_new(folder):
            continue
        dest = os.path.join(lib_res_root, name, folder)
        os.makedirs(dest, exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if f.endswith(".xml"):
                text = rewrite_file(open(path, encoding="utf-8").read(), folder.startswith("values"))
                if "aapt:attr" in text:
                    text = extract_inline(text, f[:-4], os.path.join(lib_res_root, name))
                open(os.path.join(dest, f), "w", encoding="utf-8").write(text)
            else:
                shutil.copy(path, dest)

cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "-M", manifest,
       "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(out, "resources.ap_"), "--output-text-symbols", out]
if os.path.isdir(app_res):
    cmd += ["-S", app_res]
for name in libs:
    cmd += ["-S", os.path.join(lib_res_root, name)]
if os.path.isdir(assets):
    cmd += ["-A", assets]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode:
    sys.stderr.write(r.stderr)
    sys.exit(r.returncode)


def symbols(rtxt):
    """The (kind, type, name, value) rows of an R.txt."""
    for line in open(rtxt):
        if line.strip():
            kind, typ, rest = line.rstrip("\n").split(" ", 2)
            yield (kind, typ, *rest.split(" ", 1))


ids = {(typ, name): value for kind, typ, name, value in symbols(os.path.join(out, "R.txt"))}
app_package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
for name in libs:
    rtxt = os.path.join(aars, name, "R.txt")
    lib_manifest = os.path.join(aars, name, "AndroidManifest.xml")
    if not os.path.exists(rtxt) or not os.path.exists(lib_manifest):
        continue
    package = re.search(r'package="([^"]+)"', open(lib_manifest).read()).group(1)
    if package == app_package:
        continue
    classes = {}
    for kind, typ, fname, _ in symbols(rtxt):
        value = ids.get((typ, fname))
        if value is None:
            value = "{ }" if kind == "int[]" else "0"
        elif kind == "int" and value.startswith("{"):
            value = "0"
        # core reads this index; it stands only in a dropped -v31 attribute
        if typ == "styleable" and fname == "ColorStateListItem_android_lStar":
            value = ids.get(("styleable", "ColorStateListItem_lStar"), "0")
        field = f"    public static {kind} {fname} = {'new int[] ' if kind == 'int[]' else ''}{value};"
        classes.setdefault(typ, []).append(field)
    d = os.path.join(gen, *package.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w") as f:
        f.write(f"package {package};\n\npublic final class R {{\n")
        for typ, fields in classes.items():
            f.write(f"  public static final class {typ} {{\n" + "\n".join(dict.fromkeys(fields)) + "\n  }\n")
        f.write("}\n")

config = os.path.join(test_classes, "com/android/tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write(f"android_merged_manifest={os.path.abspath(manifest)}\n"
            f"android_resource_apk={os.path.abspath(os.path.join(out, 'resources.ap_'))}\n"
            f"android_custom_package={app_package}\n")

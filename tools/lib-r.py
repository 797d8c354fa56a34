#!/usr/bin/env python3
"""Write R.java for each library package, holding only the symbols in that AAR's R.txt, with the
ids aapt gave them in the app's R.txt (what the Android Gradle Plugin does).

Styleables are rebuilt from the AAR's own R.txt: framework attrs keep the ids the AAR gives them
(aapt links against an older framework-res.apk that lacks some, e.g. android:lStar, which the
library code still reads), the library's own attrs take aapt's ids; each array is sorted
ascending and its index fields recomputed.

usage: lib-r.py APP_R_TXT LIBS_TSV AARS_DIR GEN_DIR
"""
import os, re, sys

app_r, libs, aars, gen = sys.argv[1:5]
ids = {}  # (type, name) -> (java type, value)
for line in open(app_r):
    jt, t, name, value = line.rstrip("\n").split(" ", 3)
    ids[(t, name)] = (jt, value)


def styleables(rtxt):
    """{name: [(attr, value)]} from an AAR's R.txt, in file order."""
    out, cur = {}, None
    for l in open(rtxt):
        parts = l.split(" ", 3)
        if len(parts) < 4 or parts[1] != "styleable":
            continue
        if parts[0] == "int[]":
            cur = parts[2]
            vals = re.findall(r"0x[0-9a-fA-F]+", parts[3])
            out[cur] = ([], vals)
        elif cur and parts[2].startswith(cur + "_"):
            out[cur][0].append((parts[2][len(cur) + 1:], int(parts[3])))
    res = {}
    for name, (children, vals) in out.items():
        attrs = []
        for attr, idx in children:
            if attr.startswith("android_"):
                attrs.append((attr, int(vals[idx], 16)))
            elif ("attr", attr) in ids:
                attrs.append((attr, int(ids[("attr", attr)][1], 16)))
        res[name] = sorted(attrs, key=lambda a: a[1])
    return res


by_pkg, styl_by_pkg = {}, {}
for line in open(libs):
    g, a, v, p = line.split("\t")[:4]
    d = os.path.join(aars, f"{g}_{a}")
    rtxt = os.path.join(d, "R.txt")
    if p.strip() != "aar" or not os.path.isfile(rtxt) or os.path.getsize(rtxt) == 0:
        continue
    pkg = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml")).read()).group(1)
    syms = by_pkg.setdefault(pkg, {})
    for l in open(rtxt):
        parts = l.split(" ", 3)
        if len(parts) == 4 and parts[1] != "styleable" and (parts[1], parts[2]) in ids:
            syms[(parts[1], parts[2])] = ids[(parts[1], parts[2])]  # a symbol aapt dropped is left out
    styl_by_pkg.setdefault(pkg, {}).update(styleables(rtxt))

for pkg, syms in by_pkg.items():
    out = [f"package {pkg};\n\npublic final class R {{\n    private R() {{}}\n"]
    for t in sorted({t for t, _ in syms}):
        out.append(f"    public static final class {t} {{\n        private {t}() {{}}\n")
        for (tt, name), (jt, value) in sorted(syms.items()):
            if tt == t:
                out.append(f"        public static final {jt} {name} = {value};\n")
        out.append("    }\n")
    st = styl_by_pkg.get(pkg)
    if st:
        out.append("    public static final class styleable {\n        private styleable() {}\n")
        for name, attrs in sorted(st.items()):
            arr = ", ".join(f"0x{v:08x}" for _, v in attrs)
            out.append(f"        public static final int[] {name} = {{ {arr} }};\n")
            for i, (attr, _) in enumerate(attrs):
                out.append(f"        public static final int {name}_{attr} = {i};\n")
        out.append("    }\n")
    out.append("}\n")
    f = os.path.join(gen, *pkg.split("."), "R.java")
    os.makedirs(os.path.dirname(f), exist_ok=True)
    open(f, "w").write("".join(out))
print(f"lib-r.py: R.java for {len(by_pkg)} library packages, {sum(map(len, by_pkg.values()))} fields")

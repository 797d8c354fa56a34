#!/usr/bin/env python3
"""Mirror SRC_DIR into OUT_DIR minus the files named in EXCLUDE_LIST, for kotlinc and javac
(kotlin-maven-plugin 2.2.x has no <excludes>; maven-compiler-plugin's <excludes> would hide a file
from javac only, while kotlinc would still read it as a Java/Kotlin source).

usage: filter-src.py SRC_DIR EXCLUDE_LIST OUT_DIR [symlink|copy] [PREFIX]

EXCLUDE_LIST: one path per line relative to SRC_DIR, or starting with PREFIX (which is cut off) when one is given (e.g. com/foo/Bar.kt); a line ending in '/'
excludes a whole folder; blank lines and '#' comments are ignored. A missing list excludes nothing.
symlink (default): one symlink per file (the sources are read-only and stay untouched; compiler
messages name OUT_DIR/...; keep OUT_DIR ending in src/main/java so tools that cut paths at
/src/main/java/ keep working). copy: plain copies (shutil.copy2).
OUT_DIR is synced, not rebuilt: stale entries are removed, existing correct ones are kept.
"""
import os, shutil, sys, time

src, lst, out = sys.argv[1:4]
mode = sys.argv[4] if len(sys.argv) > 4 else "symlink"
prefix = sys.argv[5] if len(sys.argv) > 5 else ""
t0 = time.time()
files, dirs = set(), []
if os.path.isfile(lst):
    for line in open(lst):
        line = line.split("#", 1)[0].strip()
        if line and line.startswith(prefix):
            line = line[len(prefix):]
            (dirs.append(line) if line.endswith("/") else files.add(line))

want = {}
for root, _, names in os.walk(src):
    for n in names:
        if not n.endswith((".kt", ".java")):
            continue
        rel = os.path.relpath(os.path.join(root, n), src)
        if rel in files or any(rel.startswith(d) for d in dirs):
            continue
        want[rel] = os.path.join(root, n)

have = set()
for root, _, names in os.walk(out):
    for n in names:
        have.add(os.path.relpath(os.path.join(root, n), out))
removed = 0
for rel in have - want.keys():
    os.remove(os.path.join(out, rel)); removed += 1
added = 0
for rel, path in want.items():
    dst = os.path.join(out, rel)
    if rel in have:
        if mode == "symlink" and os.path.islink(dst) and os.readlink(dst) == path:
            continue
        if mode == "copy" and not os.path.islink(dst) and os.path.getmtime(dst) == os.path.getmtime(path):
            continue
        os.remove(dst)
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    os.symlink(path, dst) if mode == "symlink" else shutil.copy2(path, dst)
    added += 1
for root, ds, _ in os.walk(out, topdown=False):  # drop emptied folders
    for d in ds:
        p = os.path.join(root, d)
        if not os.listdir(p):
            os.rmdir(p)
print(f"filter-src.py: {len(want)} sources in {out} ({mode}), {len(files)} files + {len(dirs)} folders "
      f"excluded, {added} written, {removed} removed, {time.time() - t0:.2f} s")

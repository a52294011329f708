#!/usr/bin/env bash
# Stages the compile set: every file under src/main/java except those that tools/left-out.txt lists
# (a path relative to src/main/java, or a folder ending in /; '#' starts a comment). javac and kotlinc
# read only the staged copy, so a left-out file is never pulled in through the source path.
# Usage: compile-set.sh BASEDIR OUTDIR [LIST]
set -euo pipefail
base=$1 out=$2
list=${3:-$base/tools/left-out.txt}
rm -rf "$out"; mkdir -p "$out"
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' | sort > "$out.all"
if [ -f "$list" ]; then
  sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$list" | sort -u > "$out.left"
  python3 - "$out.all" "$out.left" > "$out.keep" <<'PY'
import sys
files = open(sys.argv[1]).read().split()
left = open(sys.argv[2]).read().split()
dirs = tuple(l for l in left if l.endswith('/'))
single = set(l for l in left if not l.endswith('/'))
for f in files:
    if f not in single and not f.startswith(dirs):
        print(f)
PY
else
  cp "$out.all" "$out.keep"
fi
tar -cf - -T "$out.keep" | tar -xf - -C "$out"
echo "compile set: $(wc -l < "$out.keep") of $(wc -l < "$out.all") files under src/main/java"

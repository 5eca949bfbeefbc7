#!/usr/bin/env bash
# unzip classes.jar and libs/*.jar of every AAR in $1 into the class directory $2
set -euo pipefail
src=$1; dest=$2; tmp=$(mktemp -d); trap 'rm -rf "$tmp"' EXIT
mkdir -p "$dest"
for f in "$src"/*.aar; do
  [ -f "$f" ] || continue
  rm -rf "$tmp"/*; (cd "$tmp" && unzip -qo "$f" 'classes.jar' 'libs/*' 2>/dev/null || true)
  for j in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
    if [ -f "$j" ]; then (cd "$dest" && unzip -qo "$j" -x "META-INF/MANIFEST.MF"); fi
  done
done

#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources).
# 1. puts the test AARs' classes.jar (+ libs/*.jar) into target/test-classes (main AAR classes
#    come from the android-libs module)
# 2. compiles the app's res + every AAR's res with Debian's aapt into target/aapt/resources.ap_
#    and writes R.java for the app package, the names the sources use for it
#    (com.renlenor.teamneolife, com.facebook, butterknife, com.pushwoosh) and every library package.
# usage: aapt-resources.sh <project root> <build dir> <framework-res.apk> [aapt]
set -euo pipefail
base=$1; out=$2; fw=$3; aapt=${4:-aapt}
gen="$out/generated-sources/r"
rm -rf "$gen" "$out/aapt" "$out/aar"; mkdir -p "$gen" "$out/aapt" "$out/test-classes"
for kind in main test; do
  for f in "$out/aar-files/$kind"/*.aar; do
    [ -f "$f" ] || continue
    n=$(basename "$f" .aar); mkdir -p "$out/aar/$kind/$n"; (cd "$out/aar/$kind/$n" && unzip -qo "$f")
  done
done
extract() { # jar dest
  (cd "$2" && unzip -qo "$1" -x 'META-INF/MANIFEST.MF')
}
S=(-S "$base/src/main/res")
pk=(com.renlenor.teamneolife com.facebook butterknife com.pushwoosh)
for kind in main test; do
  [ -d "$out/aar/$kind" ] || continue
  for d in "$out/aar/$kind"/*/; do
    d=${d%/}
    if [ "$kind" = test ]; then
      if [ -f "$d/classes.jar" ]; then extract "$d/classes.jar" "$out/test-classes"; fi
      for j in "$d"/libs/*.jar; do if [ -f "$j" ]; then extract "$j" "$out/test-classes"; fi; done
    fi
    if [ "$kind" = main ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt (v1) fix-ups for AARs built with aapt2
      find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e '/<attr [^>]*name="android:/ s/ format="[^"]*"//' {} +
      find "$d/res" \( -path '*/layout*/*.xml' -o -path '*/xml*/*.xml' -o -path '*/menu*/*.xml' \) \
        -exec sed -i -e 's#"@id/#"@+id/#g' {} +
      S+=(-S "$d/res")
      p=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*package="\([^"]*\)".*/\1/p')
      [ -n "$p" ] && pk+=("$p")
    fi
  done
done
A=(); [ -d "$base/src/main/assets" ] && A=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pk[*]}")
"$aapt" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$fw" \
  "${S[@]}" "${A[@]}" \
  -J "$gen" \
  --extra-packages "$extra" \
  -F "$out/aapt/resources.ap_"

#!/usr/bin/env bash
# Prepares the Android parts of the Maven build:
#   (0) unzips each AAR copied to target/aar-files once, rewriting the bits of AAPT2-only syntax aapt v1 rejects;
#   (1) unpacks each AAR's classes.jar (and libs/*.jar) into target/classes, so javac and surefire see them;
#   (2) runs Debian's aapt over the app's res and every AAR's res, writing final-constant R classes and resources.ap_.
set -euo pipefail
base=$1; target=$2; pkg=$3; fwres=$4

command -v aapt >/dev/null || { echo "android-prep: aapt is missing (apt-get install aapt)" >&2; exit 1; }
[ -f "$fwres" ] || { echo "android-prep: $fwres is missing (apt-get install android-framework-res)" >&2; exit 1; }

unz() { # unz <zip> <dir> [entries...]
  if command -v unzip >/dev/null; then unzip -qo "$@"; else
    local z=$1 d=$2; shift 2; mkdir -p "$d"; (cd "$d" && jar xf "$z" "$@"); fi
}

aars=$target/aar-files; ex=$target/aar; classes=$target/classes
mkdir -p "$ex" "$classes"

# (0) unzip each AAR once
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d=$ex/$n
  [ -d "$d" ] && continue
  mkdir -p "$d"; unz "$a" -d "$d" >/dev/null
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr )format="[^"]*" (name="android:[^"]*")#\1\2#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
  fi
done

# (1) AAR classes into target/classes, again only when the set of AARs changed
sum=$(ls "$aars" | sort | md5sum | cut -d' ' -f1)
if [ "$(cat "$classes/.aar-set" 2>/dev/null)" != "$sum" ]; then
  rm -rf "$classes"; mkdir -p "$classes"
  for a in "$aars"/*.aar; do
    d=$ex/$(basename "$a" .aar)
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unz "$j" -d "$classes" >/dev/null
    done
  done
  echo "$sum" > "$classes/.aar-set"
fi

# (2) aapt: the app's res first, then each AAR's res (alphabetical); R for every package whose R.txt has entries
res_args=(-S "$base/src/main/res")
extra=com.common.base
for a in $(ls "$aars" | sort); do
  d=$ex/${a%.aar}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != com.shockwave.pdfium ] && extra=$extra:$p
  fi
done
gen=$target/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -I "$fwres" "${res_args[@]}" "${assets[@]}" \
  --custom-package "$pkg" --extra-packages "$extra" \
  -J "$gen" -F "$target/resources.ap_"

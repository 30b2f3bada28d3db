#!/usr/bin/env bash
# Runs from generate-sources (pom.xml): unpacks each AAR that Maven copied, puts its classes into target/classes and
# runs aapt over src/main/res and every AAR's res/, writing R.java for every package and the
# resource package (target/resources.ap_) that Robolectric reads.
set -euo pipefail
aars=target/aar
gen=target/generated-sources/r
mkdir -p target/classes "$gen"
res_args=()
for file in target/aar-files/*.aar; do
  dir="$aars/$(basename "$file" .aar)"
  if [ ! -d "$dir" ] || [ "$file" -nt "$dir" ]; then
    rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$file" -d "$dir"
  fi
done
packages=(com.airbnb.lottie.ads.adapters.max com.airbnb.lottie.ads.core)
for dir in "$aars"/*/; do
  dir=${dir%/}
  if [ -f "$dir/classes.jar" ]; then
    (cd target/classes && unzip -qo "../../$dir/classes.jar" -x 'META-INF/*')
  fi
  if [ -d "$dir/res" ]; then
    # aapt 1 does not know the short form <id name="x"/>.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -f "$dir/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  --auto-add-overlay --extra-packages "$extra" -I target/aapt/android-all-14.jar -F target/resources.ap_

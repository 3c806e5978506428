#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven copied into target/aar (their
# classes into target/classes, their res/ aside), then runs Debian's aapt over the app's and the
# AARs' resources: R.java for the app's and each AAR's package, and target/resources.ap_ with the
# test config that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
gen=target/generated-sources/r
rm -rf target/aar-x target/r-tmp "$gen"
mkdir -p target/classes target/test-classes/com/android/tools target/aar-x target/r-tmp "$gen"
res=()
pkgs=(com.zenrivan.ZepetoWallpaperHD4K)
for aar in target/aar/*.aar; do
    dir=target/aar-x/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d target/classes -x 'META-INF/*' 2>/dev/null
    pkgs+=($(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2))
    if [ -d "$dir/res" ]; then
        # Debian's aapt reads <id name="x"/> only as <item type="id" name="x"/>
        find "$dir/res" -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res+=(-S "$dir/res")
    fi
done
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk -J target/r-tmp -F target/resources.ap_
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
    mkdir -p "$gen/${p//.//}"
    sed "s/^package .*;/package $p;/" target/r-tmp/R.java > "$gen/${p//.//}/R.java"
done
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_merged_assets=$top/src/main/assets
android_resource_apk=$top/target/resources.ap_
android_custom_package=com.zenrivan.ZepetoWallpaperHD4K
PROPS

#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes into target/classes, res/ for linking), links all resources
# with Debian's aapt against framework-res.apk, writes R for the app and every AAR package, and the
# resource package and config that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# AARs whose res need the support/material attributes and don't link: classes only
NO_RES='chuck|album|com.android.support'
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar/res
extra=()
res=()
for scope in main test; do
    out=$T/classes; [ $scope = test ] && out=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
        name=$(basename "$aar" .aar)
        dir=$T/aar/res/$name
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $out
        [ $scope = test ] && continue
        [[ "$name" =~ $NO_RES ]] && continue
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
        extra+=("$pkg")
        [ -d "$dir/res" ] && res+=(-S "$dir/res")
    done
done
packages=$(IFS=:; echo "${extra[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I $FRAMEWORK -J $T/generated-sources/r --extra-packages "$packages" \
    -F $T/resources.ap_
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.dravadex.yunduoketang
PROPS

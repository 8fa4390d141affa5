#!/usr/bin/env bash
# Unpacks the AAR dependencies that copy-dependencies put in target/aar, puts their classes on the class path
# (target/classes), links the app's and the libraries' resources with Debian's aapt into target/resources.ap_
# and R.java sources, and writes Robolectric's test_config.properties.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")" && pwd)
aar=$target/aar
mkdir -p "$aar/x" "$target/classes" "$target/generated-sources/r" "$target/robolectric/com/android/tools" "$target/assets"
res_args=()
packages=()
for f in "$aar"/*.aar; do
    d=$aar/x/$(basename "$f" .aar)
    if [ ! -d "$d" ]; then
        unzip -qo "$f" -d "$d"
        # aapt 1 does not read three newer resource forms; rewrite them to the older ones.
        if [ -d "$d/res" ]; then
            find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
                's/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
                 s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g;
                 s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g' {} +
            find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/="@id\//="@+id\//g' {} +
        fi
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -qn "$j" -d "$target/classes"
        done
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        res_args+=(-S "$d/res")
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
        # The app ships androidx/fragment/R$id itself.
        [ "$pkg" != androidx.fragment ] && packages+=("$pkg")
    fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --min-sdk-version 21 --target-sdk-version 34 \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
cat > "$target/robolectric/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$target/assets
android_custom_package=com.caomeigzx.nam
PROPS

#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in target/aars and
# target/test-aars, puts their classes on the class paths, makes R and the resource apk with aapt,
# and writes the config that tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")"
base=$PWD
t=target
mkdir -p $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

unpack() { # $1: folder of AARs, $2: where their classes go
    [ -d "$1" ] || return 0
    for aar in $(find "$1" -name '*.aar'); do
        dir=${aar%.aar}
        unzip -qo "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            if [ -f "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
        done
    done
}
unpack $t/aars $t/classes
unpack $t/test-aars $t/test-classes

res=() packages=()
for manifest in $(find $t/aars -name AndroidManifest.xml | sort); do
    if [ -d "${manifest%/*}/res" ]; then res+=(-S "${manifest%/*}/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest")")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)

aapt package -f -m --auto-add-overlay --min-sdk-version 14 --target-sdk-version 22 \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" \
    -J $t/generated-sources/r -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.alnezo.bewafasadshayariimage
EOF

#!/usr/bin/env bash
# The Android part of the Maven build, run in generate-sources (pom.xml):
# unpacks the AARs that Maven copied to target/aar (their classes into target/classes) and
# target/aar-test (into target/test-classes), adjusts their res/ for Debian's aapt (tools/res-compat.py),
# then makes R for the app and every library package, and target/resources.ap_ with
# the compiled resources and manifest that Robolectric reads (com/android/tools/test_config.properties).
# Last, target/standin: the certificate of the server stand-in (stubs/standin), a trust store with it, and a
# hosts file that points the app's .example hosts at this machine.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r $T/aar-res

aapt dump resources $FW | sed -n 's|.* android:attr/\([A-Za-z0-9_]*\):.*|\1|p' | sort -u > $T/framework-attrs.txt

rm -f $T/dropped-attrs.txt && touch $T/dropped-attrs.txt
res=(-S src/main/res)
packages=()
unpack() {  # AAR, folder for its classes
    local aar=$1 classes=$2 name dir
    name=$(basename "$aar" .aar)
    dir=$T/aar-res/$name
    rm -rf "$dir.x" && mkdir -p "$dir.x" && unzip -qo "$aar" -d "$dir.x"
    [ -f "$dir.x/classes.jar" ] && unzip -qqo "$dir.x/classes.jar" -d "$classes" -x 'META-INF/*'
    for jar in "$dir.x"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d "$classes" -x 'META-INF/*'; done
    if [ -d "$dir.x/res" ] && [ -n "$(ls -A "$dir.x/res")" ]; then
        python3 tools/res-compat.py "$dir.x/res" "$dir" $T/framework-attrs.txt $T/dropped-attrs.txt
        res+=(-S "$dir")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir.x/AndroidManifest.xml" | head -1)")
    fi
    rm -rf "$dir.x"
}
for aar in $T/aar/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aar-test/*.aar; do unpack "$aar" $T/test-classes; done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -f $T/resources.ap_
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
    --auto-add-overlay --extra-packages "$(IFS=:; echo "${packages[*]}")" -I $FW -F $T/resources.ap_ \
    2>&1 | { grep -v 'has no default translation' || true; }
[ -f $T/resources.ap_ ]
# Framework attributes of the runtime (API 35) that the API 29 framework lacks go back into the styleables.
ALL=$(find "${MAVEN_REPO:-$HOME/.m2/repository}/org/robolectric/android-all" -name 'android-all-15-robolectric-14663667-2.jar' | head -1)
javap -cp "$ALL" -constants 'android.R$attr' | sed -n 's/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);/\1 \2/p' > $T/android-attrs.txt
python3 tools/r-compat.py $T/generated-sources/r $T/dropped-attrs.txt $T/android-attrs.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=ru.quarodex.andgalaxy
PROPS

S=$T/standin
HOSTS="app service chat-service portal pics cdn billing tracking galaxy"
if [ ! -f $S/trust.p12 ]; then
    mkdir -p $S
    san=$(for h in $HOSTS; do printf 'dns:%s.example,' $h; done)
    keytool -genkeypair -alias standin -keyalg RSA -keysize 2048 -validity 3650 -dname CN=service.example \
        -ext "SAN=${san%,}" -keystore $S/standin.p12 -storetype PKCS12 -storepass standin -keypass standin -noprompt
    keytool -exportcert -alias standin -keystore $S/standin.p12 -storepass standin -file $S/standin.crt
    keytool -importcert -alias standin -file $S/standin.crt -keystore $S/trust.p12 -storetype PKCS12 \
        -storepass standin -noprompt
fi
for h in $HOSTS; do echo "127.0.0.1 $h.example"; done > $S/hosts

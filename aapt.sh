#!/bin/sh
# Run by the pom before compiling: unpacks the aars that Maven copied to target/aars, puts their classes on the
# classpath (target/classes), and has aapt compile src/main/res with every aar's res into target/resources.ap_, the
# resource apk that Robolectric reads, writing each library's R class. The committed R.java stays the app's R.
set -e
cd "$(dirname "$0")/target"
rm -rf aar generated-sources/r
mkdir -p aar classes generated-sources/r
res="-S ../src/main/res"
packages=""
for aar in aars/*.aar; do
    dir=aar/$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -q -o "$jar" -d classes; fi
    done
    if [ -d "$dir/res" ]; then
        # Debian's aapt reads no <id name="x"/> tag and knows no android:lStar.
        find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
            -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
        res="$res -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id -M ../src/main/AndroidManifest.xml $res \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ -J generated-sources/r \
    --extra-packages "${packages#:}"
rm generated-sources/r/com/telbero/android/app10478/R.java

#!/usr/bin/env bash
# Maven runs this before compiling (argument: the local repository). It fetches the Android libraries of
# android-libs.txt without their dependencies (their POMs clash), unzips their classes into target/classes,
# and packs src/main/res with the libraries' resources into target/android/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
t=target/android
mkdir -p $t target/classes
if [ ! -f $t/libs.done ]; then
  {
    echo '<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>libs</artifactId><version>1</version><dependencies>'
    while IFS=: read -r g a v p; do
      echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$p</type>"
      echo '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
    done < android-libs.txt
    echo '</dependencies></project>'
  } > $t/pom.xml
  mvn -q -B -f $t/pom.xml -Dmaven.repo.local="$1" dependency:copy-dependencies -DoutputDirectory="$PWD/$t/libs"
  for f in $t/libs/*.aar; do
    d=$t/aar/$(basename "$f" .aar) && mkdir -p "$d"
    unzip -qo "$f" classes.jar 'libs/*' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ ! -f "$j" ] || unzip -qo "$j" -d target/classes; done
  done
  for j in $t/libs/*.jar; do unzip -qo "$j" -d target/classes; done
  # framework-res.apk is API 29: its aapt knows neither <id name=""/> nor android:lStar.
  find $t/aar -path '*/res/values*/*.xml' -exec sed -i -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' -e '/android:lStar/d' {} +
  touch $t/libs.done
fi
packages=$(for d in $t/aar/*/res; do sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/../AndroidManifest.xml"; done | sort -u | paste -sd:)
rm -rf $t/gen && mkdir -p $t/gen
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml -S src/main/res \
  $(for d in $t/aar/*/res; do echo "-S $d"; done) -I /usr/share/android-framework-res/framework-res.apk \
  -F $t/resources.ap_ -J $t/gen --extra-packages "$packages"
# The app's own R.java (src/main/java) keeps the ids that res/values/public.xml pins.
rm $t/gen/eu/belralin/kdojeto/android/R.java
javac -nowarn -d target/classes $(find $t/gen -name R.java)

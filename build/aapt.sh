#!/usr/bin/env bash
# Run by Maven after it lists the AARs in target/aars.txt: unpacks them into target/aar, puts their classes into target/classes, and makes
# R.java and the resource APK (target/app.ap_) with Debian's aapt from the manifest, src/main/res and their res.
set -e
cd "$(dirname "$0")/.."
t=target
mkdir -p $t/classes $t/r $t/aar
res=() pkgs=()
for aar in $(tr : " " < $t/aars.txt); do
  d=$t/aar/$(basename $aar .aar)
  rm -rf $d && unzip -qo $aar -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $t/classes; done
  [ -d $d/res ] || continue
  # Debian's aapt rejects these aapt2-only forms.
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find $d/res -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
  res+=(-S $d/res)
  [ -s $d/R.txt ] && pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.ap_
javac -nowarn -d $t/classes $(find $t/r -name R.java)

#!/bin/bash
# Build step run by Maven: unpacks the AARs and compiles the resources with Debian's aapt into
# R.java and the resource apk that Robolectric reads (through test_config.properties).
set -e
t=target
rm -rf $t/aar-x && mkdir -p $t/aar-x $t/generated-sources/r $t/classes $t/test-classes/com/android/tools
res=(-S src/main/res) packages=()
for aar in $t/aar/*.aar $t/aar-test/*.aar; do
  d=$t/aar-x/$(basename $aar .aar)
  [ -d $d ] && continue
  unzip -qo $aar -d $d
  case $aar in $t/aar/*) classes=$t/classes ;; *) classes=$t/test-classes ;; esac
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $classes
  [ -d $d/res ] || continue
  find $d/res -path '*/values*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
  res+=(-S $d/res)
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages $(IFS=:; echo "${packages[*]}") \
  -J $t/generated-sources/r -F $t/resources.apk
cat > $t/test-classes/com/android/tools/test_config.properties <<END
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.apk
android_custom_package=com.renlerel.ganeshji
END

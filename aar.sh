# Unpacks the AAR dependencies into target/classes and makes R from the app's and their resources.
set -e
cd target
rm -rf aar gen
mkdir -p aar gen classes
res=""
pkgs=""
for f in dependency/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  unzip -qo "$d/classes.jar" -d classes -x 'META-INF/*'
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt p -fm --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -F r.apk -J gen --extra-packages "${pkgs#:}"
javac -nowarn -source 8 -target 8 -d classes $(find gen -name '*.java')

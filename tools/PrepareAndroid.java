// Build helper, run by exec-maven-plugin (java tools/PrepareAndroid.java ...) in generate-sources.
// It stands in for the Android Gradle plugin's resource and AAR steps:
//  0. copies the sources that are compiled (src/main/java and stubs/, less the files named in tools/excluded.txt)
//     into one source root,
//  1. unpacks every AAR that Maven resolved (lists written by dependency:build-classpath),
//  2. extracts each AAR's classes.jar and libs/*.jar into target/classes (main AARs)
//     or target/test-classes (test-only AARs, e.g. androidx.test:monitor); the classes of the AARs named in
//     jetify=... (built against the old support library) get their support-library names mapped to AndroidX,
//  3. links the app's res/ with every AAR's res/ in one aapt (v1) call that writes R.java for the
//     app package and every library package (--extra-packages) plus a resource apk,
//  4. writes com/android/tools/test_config.properties for Robolectric.
// Arguments are key=value pairs; see the exec-maven-plugin configuration in pom.xml.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Every member is static; main fills opt from the arguments before anything reads it, then runs
 * the steps in order, and any failure either throws or ends the process with exit code 1.
 */
public class PrepareAndroid {
  /**
   * Holds the key=value arguments from main; o reads the required ones, and optional ones (jetify,
   * appExtraPackages, assets) go through getOrDefault.
   */
  static Map<String, String> opt = new HashMap<>();

  /**
   * Fails with IllegalArgumentException naming the key, so a missing argument stops the build
   * before any file is touched.
   */
  static String o(String k) {
    String v = opt.get(k);
    if (v == null) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      // Splits at the first '=', so a value may itself contain '='; an argument without '=' gives
      // -1 and substring throws.
      int i = a.indexOf('=');
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    long t0 = System.currentTimeMillis();
    // Runs first and may end the process if the exclusion list names files that are not found,
    // before any AAR is unpacked.
    copySources();
    // Without jetify= this is "".split(",") = [""], a set holding only the empty string, which
    // matches no artifact name.
    Set<String> jetify = new HashSet<>(Arrays.asList(opt.getOrDefault("jetify", "").split(",")));
    Path work = Paths.get(o("work"));
    Path classes = Paths.get(o("classes"));
    Path testClasses = Paths.get(o("testClasses"));
    List<Path> mainAars = readList(Paths.get(o("mainList")));
    // The test list is walked as the full set of AARs; an AAR counts as main only when the same
    // path also appears in mainList.
    List<Path> allAars = readList(Paths.get(o("testList")));
    Set<Path> mainSet = new HashSet<>(mainAars);
    Files.createDirectories(work);

    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    LinkedHashSet<String> packages = new LinkedHashSet<>();
    // Splits on colon or comma and skips blanks; the LinkedHashSet keeps the given order and drops
    // duplicates.
    for (String p : opt.getOrDefault("appExtraPackages", "").split("[:,]")) if (!p.isBlank()) packages.add(p.trim());

    for (Path aar : allAars) {
      // The hash of the absolute path keeps two AARs that share a file name in separate work
      // directories; the same name tags renamed kotlin_module files.
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "")
          + "-" + Integer.toHexString(aar.toAbsolutePath().toString().hashCode());
      Path dir = work.resolve(name);
      unpackIfStale(aar, dir);
      boolean isMain = mainSet.contains(aar);
      Path out = isMain ? classes : testClasses;
      List<Path> jars = new ArrayList<>();
      if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
      Path libs = dir.resolve("libs");
      // Sorted so extraction order is stable; a later jar overwrites an earlier jar's entry of the
      // same name, except service files, which are merged.
      if (Files.isDirectory(libs)) try (var s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
      // Two directories above the file, which in a Maven repository layout
      // (artifactId/version/file.aar) is the artifactId that jetify= lists.
      String artifact = aar.getParent().getParent().getFileName().toString();
      for (Path jar : jars) extractClasses(jar, out, name, jetify.contains(artifact));
      Path res = dir.resolve("res");
      boolean hasRes = Files.isDirectory(res) && !isEmptyDir(res);
      if (hasRes) resDirs.add(res);
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      Path rtxt = dir.resolve("R.txt");
      // A library gets an R class when it has resources or a non-empty R.txt; otherwise its
      // package is left out of --extra-packages.
      boolean hasSymbols = hasRes || (Files.exists(rtxt) && Files.size(rtxt) > 0);
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      if (pkg != null && hasSymbols) packages.add(pkg);
    }
    String appPackage = manifestPackage(Paths.get(o("manifest")));
    // The app package is dropped from the extras because it is already the package of the -M
    // manifest.
    packages.remove(appPackage);

    // one aapt call: app res first (it wins), then every AAR's res as overlays
    Path gen = Paths.get(o("gen"));
    // Emptied first so R.java files for packages no longer linked do not remain in the generated
    // sources.
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = Paths.get(o("apk"));
    Files.createDirectories(apk.getParent());
    // -f overwrites the apk, -m writes R.java into package directories under -J, and
    // --auto-add-overlay lets overlays add resources the app does not define.
    List<String> cmd = new ArrayList<>(List.of(o("aapt"), "package", "-f", "-m", "--auto-add-overlay",
        "-M", o("manifest"), "-I", o("androidJar"), "-J", gen.toString(), "-F", apk.toString()));
    cmd.add("-S"); cmd.add(o("res"));
    // Library res dirs follow in testList order, after the app's own res.
    for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
    Path mergedAssets = mergeAssets(Paths.get(opt.getOrDefault("assets", "src/main/assets")), assetDirs, work.resolve("merged-assets"));
    if (mergedAssets != null) { cmd.add("-A"); cmd.add(mergedAssets.toString()); }
    if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
    // The exact command is saved so a failed link can be rerun by hand; the error message points
    // to this file.
    Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    // Output is read to the end before waitFor so aapt cannot stall on a full pipe; stderr is
    // merged into it.
    String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // An "ERROR" line counts as failure even when aapt exits with 0.
    if (rc != 0 || outText.contains("ERROR")) {
      System.err.println(outText);
      System.err.println("aapt failed (exit " + rc + "); command in " + work.resolve("aapt-command.txt"));
      System.exit(1);
    }

    // Robolectric reads /com/android/tools/test_config.properties from the test class path
    Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Properties props = new Properties();
    // Absolute paths let Robolectric find the files whatever its working directory is.
    props.setProperty("android_merged_manifest", Paths.get(o("manifest")).toAbsolutePath().toString());
    props.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
    props.setProperty("android_custom_package", appPackage);
    try (Writer w = Files.newBufferedWriter(cfg)) { props.store(w, "written by tools/PrepareAndroid.java"); }

    System.out.printf("[PrepareAndroid] %d AARs (%d main), %d res dirs, R for %s + %d packages, %d ms%n",
        allAars.size(), mainAars.size(), resDirs.size(), appPackage, packages.size(), System.currentTimeMillis() - t0);
  }

  /**
   * The file holds one class path string joined with the platform path separator; trimming drops a
   * trailing newline, and a missing file gives an empty list.
   */
  static List<Path> readList(Path f) throws IOException {
    List<Path> r = new ArrayList<>();
    if (!Files.exists(f)) return r;
    for (String s : Files.readString(f).trim().split(File.pathSeparator)) if (!s.isBlank()) r.add(Paths.get(s.trim()));
    return r;
  }

  static boolean isEmptyDir(Path d) throws IOException {
    try (var s = Files.list(d)) { return s.findAny().isEmpty(); }
  }

  /**
   * The stamp records size and modification time, e.g. "12345 5000"; a match skips the work, and
   * the stamp is written last so an interrupted unpack is redone next run.
   */
  static void unpackIfStale(Path aar, Path dir) throws IOException {
    Path stamp = dir.resolve(".unpacked");
    String want = Files.size(aar) + " " + Files.getLastModifiedTime(aar).toMillis();
    if (Files.exists(stamp) && Files.readString(stamp).equals(want)) return;
    deleteTree(dir);
    unzip(aar, dir);
    // Runs only on a fresh unpack, so already rewritten files are not processed again.
    if (Files.isDirectory(dir.resolve("res"))) aapt1Compat(dir.resolve("res"));
    Files.writeString(stamp, want);
  }

  /**
   * Matches one opening attr tag up to its first '>'; FORMAT matches a format attribute together
   * with its leading whitespace.
   */
  static final java.util.regex.Pattern ATTR_TAG = java.util.regex.Pattern.compile("<attr\\b[^>]*>");
  static final java.util.regex.Pattern FORMAT = java.util.regex.Pattern.compile("\\s+format=\"[^\"]*\"");

  /** AARs are built for aapt2; rewrite the few XML forms that aapt 1 rejects:
   *  values: {@code <id name="x"/>} becomes {@code <item type="id" name="x"/>}, and an {@code android:} attribute
   *  inside a declare-styleable loses its format="..." (aapt 1 takes it as a second definition);
   *  layouts, xml, menus...: a reference {@code "@id/x"} becomes {@code "@+id/x"} (aapt 2 resolves forward
   *  references to ids declared later in the file, aapt 1 does not). */
  static void aapt1Compat(Path res) throws IOException {
    try (var dirs = Files.list(res)) {
      for (Path d : (Iterable<Path>) dirs::iterator) {
        boolean values = d.getFileName().toString().startsWith("values");
        try (var files = Files.list(d)) {
          for (Path f : (Iterable<Path>) files.filter(x -> x.toString().endsWith(".xml"))::iterator) {
            String s = Files.readString(f);
            if (!values) {
              // The captured quote limits this to attribute values:
              // android:layout_below="@id/title" becomes "@+id/title".
              String t = s.replaceAll("([\"'])@id/", "$1@+id/");
              if (!t.equals(s)) Files.writeString(f, t);
              continue;
            }
            // Needs whitespace then name= after <id, so <id name="x"/> becomes <item type="id"
            // name="x"/> while other tags starting with "id" stay.
            String t = s.replaceAll("<id(\\s+name=)", "<item type=\"id\"$1").replace("</id>", "</item>");
            var m = ATTR_TAG.matcher(t);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
              String tag = m.group();
              // Applies to every attr tag in a values file: <attr name="android:textColor"
              // format="color"/> loses format="color", while attrs without the android: prefix
              // keep theirs.
              if (tag.contains("name=\"android:")) tag = FORMAT.matcher(tag).replaceAll("");
              // quoteReplacement stops a '$' or '\' in the tag from being read as a group
              // reference.
              m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(tag));
            }
            m.appendTail(sb);
            t = sb.toString();
            if (!t.equals(s)) Files.writeString(f, t);
          }
        }
      }
    }
  }

  /** Extracts a jar into dir: skips the manifest and signatures, renames *.kotlin_module (names can clash
   *  between libraries; kotlinc reads every META-INF/*.kotlin_module) and appends META-INF/services files. */
  static void extractClasses(Path jar, Path out, String tag, boolean jetify) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(jar)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        String n = e.getName();
        // Skips directories, the jar manifest, signature files and module-info.class at any depth.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")
            || n.endsWith("module-info.class")) continue;
        // Only top-level files: index 9 is just past "META-INF/", so META-INF/core.kotlin_module
        // under tag lib-1a2b becomes META-INF/lib-1a2b_core.kotlin_module.
        if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module") && n.indexOf('/', 9) < 0)
          n = "META-INF/" + tag + "_" + n.substring(9);
        Path t = out.resolve(n).normalize();
        // After normalize, an entry whose ".." leads outside out fails the build instead of being
        // written.
        if (!t.startsWith(out)) throw new IOException("bad entry " + n + " in " + jar);
        Files.createDirectories(t.getParent());
        byte[] data = z.readAllBytes();
        if (jetify && n.endsWith(".class")) data = jetify(data);
        // Existing lines come first, new ones follow, duplicates are dropped; continue also skips
        // copying the entry's time.
        if (n.startsWith("META-INF/services/") && Files.exists(t)) {
          Set<String> lines = new LinkedHashSet<>(Files.readAllLines(t));
          lines.addAll(Arrays.asList(new String(data, StandardCharsets.UTF_8).split("\\R")));
          Files.write(t, lines);
          continue;
        }
        Files.write(t, data);
        if (e.getLastModifiedTime() != null) Files.setLastModifiedTime(t, e.getLastModifiedTime());
      }
    }
  }

  /** The support-library classes that arouter-api and SmartRefreshLayout use, with their AndroidX names. */
  static final Map<String, String> SUPPORT_TO_ANDROIDX = Map.ofEntries(
      Map.entry("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
      Map.entry("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
      Map.entry("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
      Map.entry("android/support/v4/content/ContextCompat", "androidx/core/content/ContextCompat"),
      Map.entry("android/support/v4/view/NestedScrollingChild", "androidx/core/view/NestedScrollingChild"),
      Map.entry("android/support/v4/view/NestedScrollingChildHelper", "androidx/core/view/NestedScrollingChildHelper"),
      Map.entry("android/support/v4/view/NestedScrollingParent", "androidx/core/view/NestedScrollingParent"),
      Map.entry("android/support/v4/view/NestedScrollingParentHelper", "androidx/core/view/NestedScrollingParentHelper"),
      Map.entry("android/support/v4/view/ScrollingView", "androidx/core/view/ScrollingView"),
      Map.entry("android/support/v4/view/ViewCompat", "androidx/core/view/ViewCompat"),
      Map.entry("android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"),
      Map.entry("android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"),
      Map.entry("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
      Map.entry("android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"),
      Map.entry("android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"));
  /**
   * The inner-class suffix is not matched, so android/support/v4/app/Fragment$SavedState maps
   * through Fragment and keeps "$SavedState".
   */
  static final java.util.regex.Pattern SUPPORT_NAME = java.util.regex.Pattern.compile("android/support/([a-z0-9]+/)*[A-Za-z0-9_]+");

  /** Rewrites the Utf8 entries of a class file's constant pool (class names, descriptors, signatures):
   *  android/support/annotation/X becomes androidx/annotation/X, the rest as SUPPORT_TO_ANDROIDX says. */
  static byte[] jetify(byte[] c) throws IOException {
    var in = new DataInputStream(new ByteArrayInputStream(c));
    var bytes = new ByteArrayOutputStream(c.length + 256);
    var out = new DataOutputStream(bytes);
    // Magic number, then minor and major version, copied unchanged as two ints.
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    // Entries are numbered from 1 to count-1, hence the loop bounds.
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      // Payload sizes per tag: Utf8 is variable, reference and index entries take 2 to 4 bytes,
      // Long and Double 8; an unknown tag throws because the next entry cannot be located.
      int len = switch (tag) {
        case 1 -> -1;
        case 7, 8, 16, 19, 20 -> 2;
        case 15 -> 3;
        case 3, 4, 9, 10, 11, 12, 17, 18 -> 4;
        case 5, 6 -> 8;
        default -> throw new IOException("constant pool tag " + tag);
      };
      // Long and Double occupy two pool slots, so the index skips one.
      if (tag == 5 || tag == 6) i++;
      if (len > 0) { out.write(in.readNBytes(len)); continue; }
      // readUTF and writeUTF use the same length-prefixed modified UTF-8 as class-file Utf8
      // entries; a changed length is harmless because the rest of the file refers to entries by
      // index.
      String s = in.readUTF();
      if (s.contains("android/support/")) {
        var m = SUPPORT_NAME.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String name = m.group();
          // 27 is the length of "android/support/annotation/", so
          // android/support/annotation/NonNull becomes androidx/annotation/NonNull.
          String to = name.startsWith("android/support/annotation/") ? "androidx/annotation/" + name.substring(27)
              : SUPPORT_TO_ANDROIDX.get(name);
          // A support name missing from the table stops the build rather than leaving it unmapped.
          if (to == null) throw new IOException("no AndroidX name for " + name);
          m.appendReplacement(sb, java.util.regex.Matcher.quoteReplacement(to));
        }
        m.appendTail(sb);
        s = sb.toString();
      }
      out.writeUTF(s);
    }
    // Everything after the constant pool is copied byte for byte.
    out.write(in.readAllBytes());
    return bytes.toByteArray();
  }

  /** Copies every file under the sources=... roots, less those named (relative to the project) in excluded=...,
   *  into sourcesOut=..., so that kotlinc and javac compile just what is not on the exclusion list. */
  static void copySources() throws IOException {
    Path outDir = Paths.get(o("sourcesOut"));
    // Two levels above the exclusion file, e.g. /p/tools/excluded.txt gives /p, against which
    // entries are matched.
    Path project = Paths.get(o("excluded")).toAbsolutePath().getParent().getParent();
    Set<String> excluded = new HashSet<>();
    for (String l : Files.readAllLines(Paths.get(o("excluded")))) {
      l = l.trim();
      if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l);
    }
    deleteTree(outDir);
    int n = 0;
    // Roots are colon-separated; one that is not a directory is skipped.
    for (String root : o("sources").split(":")) {
      Path r = Paths.get(root);
      if (!Files.isDirectory(r)) continue;
      try (var s = Files.walk(r)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
          String name = f.getFileName().toString();
          if (!name.endsWith(".java") && !name.endsWith(".kt")) continue;
          // remove consumes each matched entry, so what is left afterwards names files that were
          // not found; matching uses the platform's path separator.
          if (excluded.remove(project.relativize(f.toAbsolutePath()).toString())) continue;
          // Paths are taken relative to their own root, so all roots merge into one tree; the same
          // relative path in two roots makes Files.copy throw FileAlreadyExistsException.
          Path t = outDir.resolve(r.relativize(f).toString());
          Files.createDirectories(t.getParent());
          Files.copy(f, t, StandardCopyOption.COPY_ATTRIBUTES);
          n++;
        }
      }
    }
    if (!excluded.isEmpty()) {
      System.err.println("tools/excluded.txt names files that do not exist: " + excluded);
      System.exit(1);
    }
    System.out.printf("[PrepareAndroid] %d source files to compile%n", n);
  }

  static void unzip(Path zip, Path dir) throws IOException {
    try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
      for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
        // Same containment check as in extractClasses, against the unpack directory.
        Path t = dir.resolve(e.getName()).normalize();
        if (!t.startsWith(dir)) throw new IOException("bad entry " + e.getName() + " in " + zip);
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        Files.copy(z, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static String manifestPackage(Path manifest) throws Exception {
    if (!Files.exists(manifest)) return null;
    var f = DocumentBuilderFactory.newInstance();
    // getAttribute gives an empty string when package is absent, which is returned as null.
    String p = f.newDocumentBuilder().parse(manifest.toFile()).getDocumentElement().getAttribute("package");
    return p.isEmpty() ? null : p;
  }

  static Path mergeAssets(Path appAssets, List<Path> libAssets, Path merged) throws IOException {
    // With no library assets the app's directory is passed as is, or null so no -A is added.
    if (libAssets.isEmpty()) return Files.isDirectory(appAssets) ? appAssets : null;
    deleteTree(merged);
    List<Path> all = new ArrayList<>(libAssets);
    if (Files.isDirectory(appAssets)) all.add(appAssets); // copied last: the app's files win
    for (Path src : all) {
      try (var s = Files.walk(src)) {
        for (Path f : (Iterable<Path>) s::iterator) {
          // The source root itself relativizes to "" and creates merged; walk visits a directory
          // before its files, so parents exist before each copy.
          Path t = merged.resolve(src.relativize(f).toString());
          if (Files.isDirectory(f)) Files.createDirectories(t);
          else Files.copy(f, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return merged;
  }

  static void deleteTree(Path d) throws IOException {
    if (!Files.exists(d)) return;
    try (var s = Files.walk(d)) {
      // Reverse order puts every path before its parent, so files and subdirectories are deleted
      // before the directories holding them.
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
    }
  }
}

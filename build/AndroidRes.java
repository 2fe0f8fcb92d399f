// Android resource step for a Maven-only build (no Android SDK, no aapt2).
// Run as a single-file program:  java build/AndroidRes.java BASEDIR TARGETDIR FRAMEWORK_RES_APK [EXTRA_PACKAGES]
// (EXTRA_PACKAGES: colon-separated packages that get the app's whole R too, as the app's modules did)
//
// 1. unzips every target/aars/*.aar (copied there by maven-dependency-plugin) to target/aar-x/,
//    and the classes.jar (+ libs/*.jar) of each into target/classes, so javac and surefire see them;
// 2. copies each AAR's res/ to target/aar-res/ and rewrites what Debian's aapt v1 (framework API 29)
//    cannot read (aapt2-only syntax, API > 29 attributes and folders);
// 3. runs aapt once over src/main/res + all AAR res -> target/resources.ap_ and the app's R.java,
//    plus R.txt, from which it writes one R.java per library package with that library's symbols;
// 4. writes target/test-classes/com/android/tools/test_config.properties for Robolectric.
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * All state here is static and shared between the steps of main. fw must be filled by
 * loadFramework before any sanitizing or manifest cleaning calls fwKnown. macros must be collected
 * from every library before any library is sanitized. fixes keeps counting until the last
 * writeFixes call.
 */
public class AndroidRes {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    static final String AAPT_NS = "http://schemas.android.com/aapt";
    /**
     * Read from the system property android.res.maxApi, defaulting to 29. It only sets the -vNN
     * folder cutoff in sanitizeRes and the wording of fix messages. Whether an attribute or
     * reference counts as known depends solely on the public entries of the framework APK passed
     * as the third argument.
     */
    static final int MAX_API = Integer.getInteger("android.res.maxApi", 29);
    static final Pattern FW_REF = Pattern.compile("([@?])\\+?android:(?:([a-z-]+)/)?([A-Za-z0-9_.]+)");
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

    /**
     * Keys look like "attr/textColor". This set is filled once by loadFramework and only read
     * afterwards.
     */
    static final Set<String> fw = new HashSet<>();          // public framework resources "type/name"
    /**
     * Maps a macro name to its trimmed text. It is shared across all libraries, so a macro defined
     * in one AAR can be expanded in another.
     */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * A TreeMap, so the report lines come out sorted by message text. The count is how many times
     * that message was recorded.
     */
    static final TreeMap<String, Integer> fixes = new TreeMap<>(); // what was rewritten, counted
    /**
     * Set to namespace-aware in main before the first parse. fixXml, copyNamespaces and
     * cleanManifest compare namespace URIs and local names, which are only filled in by a
     * namespace-aware parser.
     */
    static DocumentBuilderFactory dbf;

    /**
     * Optional fields stay null when absent: pkg when the manifest has no package attribute, res
     * when res/ holds no regular file, rtxt when R.txt is missing or empty, assets when there is
     * no assets folder.
     */
    static class Lib { String name, pkg; Path dir, res, rtxt, assets; }

    public static void main(String[] a) throws Exception {
        long t0 = System.currentTimeMillis();
        // The first three arguments are required. With fewer, indexing a throws before anything is
        // deleted.
        Path base = Paths.get(a[0]).toAbsolutePath(), target = Paths.get(a[1]).toAbsolutePath();
        String fwApk = a[2];
        // The aapt executable comes from the system property aapt, else plain "aapt" resolved
        // through PATH.
        String aapt = System.getProperty("aapt", "aapt");
        Path aars = target.resolve("aars"), x = target.resolve("aar-x"), resOut = target.resolve("aar-res"),
             gen = target.resolve("generated-sources/r"), classes = target.resolve("classes"),
             assets = target.resolve("merged-assets"), sym = target.resolve("aapt-symbols");
        // Output folders from an earlier run are removed so stale files cannot leak into this run.
        // The classes folder is not cleared, so jar contents are written over whatever it already
        // holds.
        for (Path p : List.of(x, resOut, gen, assets, sym)) deleteTree(p);
        Files.createDirectories(classes); Files.createDirectories(gen); Files.createDirectories(assets);
        Files.createDirectories(sym);
        dbf = DocumentBuilderFactory.newInstance(); dbf.setNamespaceAware(true);

        // Must run before any library is touched, since every later framework check reads fw. It
        // throws when no public resource was read.
        loadFramework(aapt, fwApk);

        // 1. unpack AARs, classes to target/classes
        List<Lib> libs = new ArrayList<>();
        List<Path> aarFiles;
        // Sorting by file name fixes the processing order. In target/classes a later AAR's class
        // file replaces an earlier one with the same path, while for assets the earlier library
        // wins.
        try (Stream<Path> s = Files.list(aars)) { aarFiles = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
        for (Path aar : aarFiles) {
            Lib l = new Lib();
            l.name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            l.dir = x.resolve(l.name);
            // jni/ entries are skipped.
            unzip(aar, l.dir, n -> !n.startsWith("jni/"));
            List<Path> jars = new ArrayList<>();
            if (Files.exists(l.dir.resolve("classes.jar"))) jars.add(l.dir.resolve("classes.jar"));
            if (Files.isDirectory(l.dir.resolve("libs")))
                try (Stream<Path> s = Files.list(l.dir.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path j : jars)
                unzip(j, classes, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class")
                        && !n.startsWith("META-INF/versions/") && !n.matches("META-INF/[^/]*\\.(SF|RSA|DSA)"));
            // Every AAR is expected to contain AndroidManifest.xml. Files.readString throws if it
            // does not.
            String manifest = Files.readString(l.dir.resolve("AndroidManifest.xml"));
            Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(manifest);
            // Only the first package="…" match in the raw text is used. A library without one gets
            // no R class of its own.
            l.pkg = m.find() ? m.group(1) : null;
            Path res = l.dir.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) l.res = res;
            if (Files.exists(l.dir.resolve("R.txt")) && Files.size(l.dir.resolve("R.txt")) > 0) l.rtxt = l.dir.resolve("R.txt");
            if (Files.isDirectory(l.dir.resolve("assets"))) l.assets = l.dir.resolve("assets");
            libs.add(l);
        }

        // 2. sanitize resources
        for (Lib l : libs) if (l.res != null) collectMacros(l.res);
        // Each library's cleaned resources go to their own folder, aar-res/<aar name>, which later
        // becomes one -S argument.
        for (Lib l : libs) if (l.res != null) sanitizeRes(l.res, resOut.resolve(l.name));

        // assets: app first, then libraries (first wins)
        Path appAssets = base.resolve("src/main/assets");
        // copyTree with overwrite false keeps the first file copied to each relative path. The
        // app's assets therefore shadow library assets, and earlier libraries in sorted order
        // shadow later ones.
        if (Files.isDirectory(appAssets)) copyTree(appAssets, assets, false);
        for (Lib l : libs) if (l.assets != null) copyTree(l.assets, assets, false);

        // Written now as well as at the end, so the report of resource rewrites exists even when
        // aapt fails and the program exits.
        writeFixes(target);

        // 3. aapt
        String appPkg = readAppPackage(base.resolve("src/main/AndroidManifest.xml"));
        Path manifest = target.resolve("merged-manifest/AndroidManifest.xml");
        mergeManifests(base.resolve("src/main/AndroidManifest.xml"), libs, manifest, appPkg);
        // -m creates package folders under the -J output. --auto-add-overlay lets later -S folders
        // add resources the earlier ones lack. -S folders are listed app first, then libraries in
        // sorted order, and aapt v1 resolves conflicts left to right.
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", manifest.toString(), "-I", fwApk));
        Path appRes = base.resolve("src/main/res");
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Lib l : libs) if (l.res != null) { cmd.add("-S"); cmd.add(resOut.resolve(l.name).toString()); }
        // An empty fourth argument is treated as absent.
        if (a.length > 3 && !a[3].isEmpty()) { cmd.add("--extra-packages"); cmd.add(a[3]); }
        cmd.addAll(List.of("-A", assets.toString(), "-J", gen.toString(), "--output-text-symbols", sym.toString(),
                "-F", target.resolve("resources.ap_").toString()));
        // inheritIO shows aapt's own output. A non-zero exit prints the full command and stops
        // with status 1, so no R classes or config are written.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) { System.err.println("aapt failed: " + String.join(" ", cmd)); System.exit(1); }

        // per-library R classes, from the app's R.txt, limited to the symbols in each library's R.txt
        Map<String, String[]> all = readRtxt(sym.resolve("R.txt"));
        Map<String, TreeSet<String>> byPkg = new TreeMap<>();
        for (Lib l : libs) {
            // Libraries without R.txt or package are skipped, as are those that share the app's
            // package, whose R.java aapt already generated.
            if (l.rtxt == null || l.pkg == null || l.pkg.equals(appPkg)) continue;
            // AARs that declare the same package merge their symbol sets into one R class. The
            // TreeSet keeps the generated field order stable.
            byPkg.computeIfAbsent(l.pkg, k -> new TreeSet<>()).addAll(readRtxt(l.rtxt).keySet());
        }
        int missing = 0;
        // missing adds up, over all packages, the library symbols absent from the app table.
        for (var e : byPkg.entrySet()) missing += writeR(gen, e.getKey(), e.getValue(), all);

        // 4. Robolectric config (binary resources)
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
                + "android_merged_assets=" + assets + "\n"
                + "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_custom_package=" + appPkg + "\n");

        // Rewritten to include the R entries recorded by writeR.
        writeFixes(target);
        System.out.printf("[android-res] %d AARs, %d library R classes (%d symbols not in the table), %d kinds of fixes (target/aar-res-fixes.txt), %d ms%n",
                libs.size(), byPkg.size(), missing, fixes.size(), System.currentTimeMillis() - t0);
    }

    // ---------------------------------------------------------------- framework
    static void loadFramework(String aapt, String apk) throws Exception {
        // stderr is merged into stdout, so one reader drains both and the dump cannot stall on a
        // full error pipe.
        Process p = new ProcessBuilder(aapt, "dump", "resources", apk).redirectErrorStream(true).start();
        // A line such as "spec resource 0x… android:attr/theme: flags=0x40000000" yields
        // "attr/theme". The same line with flags=0x00000000 fails the public-bit test and is
        // skipped, as is any line that does not match.
        Pattern sp = Pattern.compile("spec resource 0x\\p{XDigit}+ android:([a-z-]+)/(\\S+): flags=0x(\\p{XDigit}+)");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = sp.matcher(line);
                if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) fw.add(m.group(1) + "/" + m.group(2));  // public
            }
        }
        // The exit code is not inspected. An empty set is what fails the run.
        p.waitFor();
        if (fw.isEmpty()) throw new IllegalStateException("no public resources read from " + apk);
    }

    /**
     * This is an exact, case-sensitive match on "type/name". Non-public framework entries count as
     * unknown.
     */
    static boolean fwKnown(String type, String name) {
        return fw.contains(type + "/" + name);
    }

    /** true if every android: reference in the value is public in the API-29 framework. */
    static boolean refsOk(String value) {
        // Null values and values without "android:" pass immediately, so most plain values skip
        // the regex.
        if (value == null || value.indexOf("android:") < 0) return true;
        Matcher m = FW_REF.matcher(value);
        while (m.find()) {
            // An explicit type wins, and ?android:name implies attr. @android:name without a type
            // is skipped and can never fail the check. For example, "?android:attr/colorAccent"
            // checks attr/colorAccent.
            String type = m.group(2) != null ? m.group(2) : (m.group(1).equals("?") ? "attr" : null);
            if (type == null) continue;
            if (!fwKnown(type, m.group(3))) return false;
        }
        return true;
    }

    /**
     * The whole file is replaced on each call. Each line holds the count right-aligned in six
     * columns, then the message.
     */
    static void writeFixes(Path target) throws IOException {
        StringBuilder sb = new StringBuilder();
        fixes.forEach((k, v) -> sb.append(String.format("%6d  %s%n", v, k)));
        Files.writeString(target.resolve("aar-res-fixes.txt"), sb.toString());
    }

    /**
     * Messages that embed a symbol name, as in writeR, create one entry per symbol rather than one
     * shared count.
     */
    static void fix(String what) { fixes.merge(what, 1, Integer::sum); }

    // ---------------------------------------------------------------- macros (aapt2 only)
    static void collectMacros(Path res) throws Exception {
        // Only top-level folders whose name starts with "values", qualified ones included, are
        // searched, and only their .xml files.
        try (Stream<Path> s = Files.list(res)) {
            for (Path dir : s.filter(d -> d.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
                try (Stream<Path> f = Files.list(dir)) {
                    for (Path file : f.filter(q -> q.toString().endsWith(".xml")).collect(Collectors.toList())) {
                        // A plain text check avoids parsing files that cannot hold a macro.
                        if (!Files.readString(file).contains("<macro")) continue;
                        Document d = parse(file);
                        NodeList nl = d.getDocumentElement().getElementsByTagName("macro");
                        for (int i = 0; i < nl.getLength(); i++) {
                            Element e = (Element) nl.item(i);
                            // A later definition with the same name replaces an earlier one.
                            // Across libraries the last in sorted order wins.
                            macros.put(e.getAttribute("name"), e.getTextContent().trim());
                        }
                    }
                }
        }
    }

    static String expandMacros(String v) {
        if (v == null || !v.contains("@macro/")) return v;
        for (int i = 0; i < 10 && v.contains("@macro/"); i++) {
            Matcher m = MACRO_REF.matcher(v);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String r = macros.get(m.group(1));
                if (r == null) throw new IllegalStateException("unknown macro " + m.group(1));
                // quoteReplacement keeps $ and \ in a macro's text literal instead of letting them
                // act as group references.
                m.appendReplacement(sb, Matcher.quoteReplacement(r));
            }
            m.appendTail(sb);
            v = sb.toString();
        }
        fix("@macro/ reference expanded (aapt2-only <macro>)");
        return v;
    }

    /**
     * This recursive walk rewrites text, CDATA and attribute values in place. Child nodes are
     * reached through element recursion, so element-less nodes such as comments are left alone.
     */
    static void expandMacrosIn(Node n) {
        if (n.getNodeType() == Node.TEXT_NODE || n.getNodeType() == Node.CDATA_SECTION_NODE) {
            String v = n.getNodeValue();
            if (v.contains("@macro/")) n.setNodeValue(expandMacros(v));
            return;
        }
        if (n instanceof Element) {
            NamedNodeMap at = ((Element) n).getAttributes();
            for (int i = 0; i < at.getLength(); i++) {
                Attr attr = (Attr) at.item(i);
                if (attr.getValue().contains("@macro/")) attr.setValue(expandMacros(attr.getValue()));
            }
        }
        for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) expandMacrosIn(c);
    }

    // ---------------------------------------------------------------- sanitizing
    static int apiOf(String dirName) {
        Matcher m = Pattern.compile("-v(\\d+)(?:-|$)").matcher(dirName);
        return m.find() ? Integer.parseInt(m.group(1)) : 0;
    }

    /**
     * The folder layout is mirrored. Non-XML files are copied byte for byte, and each XML file is
     * parsed, has its macros expanded, is fixed according to its folder type, and is re-serialized
     * by write.
     */
    static void sanitizeRes(Path src, Path dst) throws Exception {
        List<Path> dirs;
        try (Stream<Path> s = Files.list(src)) { dirs = s.filter(Files::isDirectory).sorted().collect(Collectors.toList()); }
        for (Path dir : dirs) {
            String dn = dir.getFileName().toString();
            // The whole folder is skipped and counted once per folder, not once per file.
            if (apiOf(dn) > MAX_API) { fix("res folder with -vNN > " + MAX_API + " dropped"); continue; }
            Path out = dst.resolve(dn);
            Files.createDirectories(out);
            List<Path> files;
            try (Stream<Path> s = Files.list(dir)) { files = s.sorted().collect(Collectors.toList()); }
            for (Path f : files) {
                Path o = out.resolve(f.getFileName().toString());
                if (!f.toString().endsWith(".xml")) { Files.copy(f, o, StandardCopyOption.REPLACE_EXISTING); continue; }
                Document d = parse(f);
                expandMacrosIn(d.getDocumentElement());
                // Only "values" and "values-…" folders get value-level fixes. Every other XML file
                // gets element and attribute fixes.
                if (dn.equals("values") || dn.startsWith("values-")) fixValues(d);
                else fixXml(d, d.getDocumentElement(), dst, dn, f.getFileName().toString().replaceAll("\\.xml$", ""), new int[1]);
                write(d, o);
            }
        }
    }

    /**
     * The result is a snapshot of element children only, so callers can remove or replace nodes
     * while iterating it.
     */
    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<>();
        for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
        return l;
    }

    /**
     * Each top-level element of a values file is handled by tag. Elements may be removed or
     * replaced during the loop because children returns a copy.
     */
    static void fixValues(Document d) {
        Element root = d.getDocumentElement();
        for (Element e : children(root)) {
            String tag = e.getTagName();
            switch (tag) {
                // Its references were already expanded by expandMacrosIn before this runs, so the
                // definition is no longer needed.
                case "macro": root.removeChild(e); fix("values: <macro> removed (aapt2-only)"); break;
                case "id": {   // aapt2 shorthand <id name=".."/> -> <item type="id" name=".."/>
                    Element item = d.createElement("item");
                    item.setAttribute("type", "id"); item.setAttribute("name", e.getAttribute("name"));
                    root.replaceChild(item, e); fix("values: <id name=../> -> <item type=\"id\" ../>");
                    break;
                }
                case "dimen":
                    // For example, <dimen name="w">30%</dimen> becomes <item type="dimen" name="w"
                    // format="fraction">30%</item>.
                    if (e.getTextContent().trim().endsWith("%")) {   // aapt2 allows <dimen>30%</dimen>; v1 wants a typed item
                        Element item = d.createElement("item");
                        item.setAttribute("type", "dimen"); item.setAttribute("name", e.getAttribute("name"));
                        item.setAttribute("format", "fraction"); item.setTextContent(e.getTextContent().trim());
                        root.replaceChild(item, e); fix("values: <dimen>N%</dimen> -> <item type=\"dimen\" format=\"fraction\">");
                    }
                    break;
                case "declare-styleable": {
                    // Duplicates are detected per styleable. The first <attr> with a given name is
                    // kept.
                    Set<String> seen = new HashSet<>();
                    for (Element at : children(e)) {
                        if (!at.getTagName().equals("attr")) continue;
                        String n = at.getAttribute("name");
                        if (!seen.add(n)) { e.removeChild(at); fix("values: duplicate <attr> in declare-styleable removed"); continue; }
                        // For a public framework attribute, the format and any enum or flag
                        // children are stripped, leaving a bare reference to the framework
                        // definition. For example, <attr name="android:gravity" format="flags"/>
                        // becomes <attr name="android:gravity"/>.
                        if (n.startsWith("android:") && fwKnown("attr", n.substring(8)) && (at.hasAttribute("format") || !children(at).isEmpty())) {
                            // aapt v1 refuses to re-declare a framework attribute's format
                            at.removeAttribute("format");
                            for (Element c : children(at)) at.removeChild(c);
                            fix("values: format removed from styleable <attr name=\"android:X\" format=..>");
                        }
                        // This branch and the one above are mutually exclusive, because one
                        // requires the attribute to be known and this one requires it to be
                        // unknown.
                        if (n.startsWith("android:") && !fwKnown("attr", n.substring(8))) {
                            // keeps the R.styleable field name (X_android_foo) that library code reads;
                            // the attribute is simply never set.
                            at.setAttribute("name", "android_" + n.substring(8));
                            // An unknown attribute with no format or children gets a broad format
                            // so that aapt v1 accepts it as a new declaration.
                            if (!at.hasAttribute("format") && children(at).isEmpty()) at.setAttribute("format", "reference|color|dimension|float|integer|boolean|string|fraction");
                            fix("values: styleable <attr name=\"android:X\"/> with X > API " + MAX_API + " renamed android_X");
                        }
                    }
                    break;
                }
                case "style": {
                    // An unknown parent removes the whole style, and the break skips checking its
                    // items.
                    if (!refsOk(e.getAttribute("parent"))) { root.removeChild(e); fix("values: style with parent > API " + MAX_API + " removed"); break; }
                    for (Element it : children(e)) {
                        String n = it.getAttribute("name");
                        // An item is removed if its name is a non-public framework attribute or
                        // its text references a non-public framework resource. The rest of the
                        // style is kept.
                        boolean bad = n.startsWith("android:") && !fwKnown("attr", n.substring(8));
                        if (bad || !refsOk(it.getTextContent())) { e.removeChild(it); fix("values: style <item> naming/referencing android:X > API " + MAX_API + " removed"); }
                    }
                    break;
                }
                default:
                    // Any other value element whose text references a non-public framework
                    // resource is removed entirely, for example a <color> aliasing such a color.
                    if (!refsOk(e.getTextContent())) { root.removeChild(e); fix("values: <" + tag + "> referencing android:X > API " + MAX_API + " removed"); }
            }
        }
    }

    /** Non-values XML: drop android: attributes unknown at API 29; extract aapt2 inline <aapt:attr>. */
    static void fixXml(Document d, Element e, Path resDst, String dirName, String fileBase, int[] counter) throws Exception {
        NamedNodeMap at = e.getAttributes();
        // The loop runs backwards because removing an attribute from the live NamedNodeMap shifts
        // the indexes after it. Each attribute gets at most one of the three treatments, checked
        // in order.
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            // Namespaced attributes are matched by URI and local name, so any prefix bound to the
            // Android namespace is treated alike.
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwKnown("attr", a.getLocalName())) {
                e.removeAttributeNode(a); fix("xml: attribute android:X > API " + MAX_API + " removed");
            } else if (a.getValue().startsWith("@id/")) {
                // aapt2 resolves @id/x declared later or elsewhere; aapt v1 wants it declared: @+id/x does that
                a.setValue("@+id/" + a.getValue().substring(4)); fix("xml: @id/x -> @+id/x (forward id reference)");
            } else if (!refsOk(a.getValue())) {
                // An attribute in any namespace whose value references a non-public framework
                // resource is dropped.
                e.removeAttributeNode(a); fix("xml: attribute referencing android:X > API " + MAX_API + " removed");
            }
        }
        // The element children are fixed depth-first. Each <aapt:attr> child is replaced by an
        // attribute on this element.
        for (Element c : children(e)) {
            if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                // <aapt:attr name="android:drawable"><vector .../></aapt:attr> -> separate file + reference
                String attrName = c.getAttribute("name");
                // Only the first element inside <aapt:attr> is extracted. An <aapt:attr> with no
                // element child makes get(0) throw.
                Element inner = children(c).get(0);
                String type = inlineType(attrName, inner.getTagName());
                // The folder qualifiers are carried over. For example, "drawable-v24" with type
                // animator gives the folder "animator-v24".
                String qual = dirName.contains("-") ? dirName.substring(dirName.indexOf('-')) : "";
                // The counter array is shared through the recursion, so nested extractions from
                // the same source file get distinct names, such as ic__aapt_0 and ic__aapt_1.
                String newName = fileBase + "__aapt_" + (counter[0]++);
                Document nd = dbf.newDocumentBuilder().newDocument();
                Element copy = (Element) nd.importNode(inner, true);
                nd.appendChild(copy);
                // The imported subtree loses the xmlns declarations made on its ancestors, so they
                // are copied onto its new root before it is fixed and written.
                copyNamespaces(e, copy);
                // The new document is fixed before it is written, so <aapt:attr> elements nested
                // inside it become files of their own too.
                fixXml(nd, copy, resDst, type + qual, newName, counter);
                Path outDir = resDst.resolve(type + qual);
                Files.createDirectories(outDir);
                write(nd, outDir.resolve(newName + ".xml"));
                // For example, name="android:drawable" holding a <vector> in drawable/ic.xml
                // writes drawable/ic__aapt_0.xml and sets android:drawable="@drawable/ic__aapt_0".
                // Any other name, prefixed or not, is set by its plain qualified name.
                String prefix = attrName.contains(":") ? attrName.substring(0, attrName.indexOf(':')) : null;
                String local = attrName.substring(attrName.indexOf(':') + 1);
                if ("android".equals(prefix)) e.setAttributeNS(ANDROID_NS, "android:" + local, "@" + type + "/" + newName);
                else e.setAttribute(attrName, "@" + type + "/" + newName);
                e.removeChild(c);
                fix("xml: inline <aapt:attr> extracted to its own file (aapt2-only)");
            } else {
                fixXml(d, c, resDst, dirName, fileBase, counter);
            }
        }
    }

    /**
     * The attribute's local name decides first. Otherwise the inner tag does: animator-style roots
     * go to animator and everything else to drawable. For example, android:fillColor with
     * <gradient> gives color, and android:drawable with <vector> gives drawable.
     */
    static String inlineType(String attrName, String tag) {
        String local = attrName.substring(attrName.indexOf(':') + 1);
        switch (local) {
            case "animation": return "animator";
            case "interpolator": return "interpolator";
            case "fillColor": case "strokeColor": case "color": return "color";
            default: return tag.equals("objectAnimator") || tag.equals("set") || tag.equals("animator") ? "animator" : "drawable";
        }
    }

    /**
     * The walk climbs from the element through its ancestors. Because existing declarations are
     * never overwritten, the nearest declaration of each prefix wins.
     */
    static void copyNamespaces(Element from, Element to) {
        for (Node n = from; n instanceof Element; n = n.getParentNode()) {
            NamedNodeMap at = n.getAttributes();
            for (int i = 0; i < at.getLength(); i++) {
                Attr a = (Attr) at.item(i);
                if ("http://www.w3.org/2000/xmlns/".equals(a.getNamespaceURI()) && !to.hasAttribute(a.getName()))
                    to.setAttributeNS(a.getNamespaceURI(), a.getName(), a.getValue());
            }
        }
    }

    // ---------------------------------------------------------------- manifest merge (simplified)
    static final String TOOLS_NS = "http://schemas.android.com/tools";

    /**
     * For example, "activity:.MainActivity". Elements without android:name all share "tag:", so
     * only one unnamed element per tag is tracked.
     */
    static String key(Element e) { return e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"); }

    /**
     * App manifest + the components, meta-data and permissions of every AAR manifest (what ML Kit /
     * Firebase component discovery, androidx.startup initializers etc. rely on). Not AGP's merger:
     * same-named elements are merged by adding missing children; tools:node="remove" in the app wins;
     * ${applicationId} is replaced; tools:* attributes and android: attributes unknown at API 29 are dropped.
     */
    static void mergeManifests(Path appManifest, List<Lib> libs, Path out, String appPkg) throws Exception {
        Document d = parse(appManifest);
        Element root = d.getDocumentElement();
        // A manifest without <application> gets an empty one, so library components have somewhere
        // to go.
        Element app = children(root).stream().filter(e -> e.getTagName().equals("application")).findFirst().orElse(null);
        if (app == null) { app = d.createElement("application"); root.appendChild(app); }
        Map<String, Element> rootKeys = new HashMap<>(), appKeys = new HashMap<>();
        Set<String> removed = new HashSet<>();
        // Keys are recorded before removal, so a root element the app marks tools:node="remove"
        // still stops libraries from adding an element with the same key.
        for (Element e : children(root)) {
            rootKeys.put(key(e), e);
            if (e != app && "remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) root.removeChild(e);
        }
        for (Element e : children(app)) {
            // A removed key is remembered so that library elements with that tag and name are
            // skipped as well.
            if ("remove".equals(e.getAttributeNS(TOOLS_NS, "node"))) { removed.add(key(e)); app.removeChild(e); continue; }
            appKeys.put(key(e), e);
        }
        // Setting the system property android.mergeManifests to false keeps only the app manifest,
        // which is still cleaned.
        if (Boolean.parseBoolean(System.getProperty("android.mergeManifests", "true"))) {
            for (Lib l : libs) {
                Document ld = parse(l.dir.resolve("AndroidManifest.xml"));
                for (Element e : children(ld.getDocumentElement())) {
                    String t = e.getTagName();
                    if (t.equals("permission") || t.startsWith("uses-permission")) {
                        // Library permissions go before <application>, and only the first element
                        // with each key is added.
                        if (!rootKeys.containsKey(key(e))) { Element c = (Element) d.importNode(e, true); root.insertBefore(c, app); rootKeys.put(key(e), c); fix("manifest: <" + t + "> merged from a library"); }
                    } else if (t.equals("application")) {
                        for (Element c : children(e)) {
                            String k = key(c);
                            // Library elements marked tools:node="remove" in their own manifest
                            // are skipped too.
                            if (removed.contains(k) || "remove".equals(c.getAttributeNS(TOOLS_NS, "node"))) continue;
                            Element have = appKeys.get(k);
                            // A component the app lacks is copied whole and registered, so a later
                            // library cannot add it twice.
                            if (have == null) { Element n = (Element) d.importNode(c, true); app.appendChild(n); appKeys.put(k, n); fix("manifest: <" + c.getTagName() + "> merged from a library"); continue; }
                            Set<String> kids = new HashSet<>();
                            for (Element hc : children(have)) kids.add(key(hc));
                            // For a component that already exists, only children are merged, never
                            // its attributes. Children without android:name, such as intent
                            // filters, are always appended, while named ones are added only if
                            // their key is new.
                            for (Element cc : children(c)) if (!cc.hasAttributeNS(ANDROID_NS, "name") || kids.add(key(cc))) have.appendChild(d.importNode(cc, true));
                        }
                    }
                }
            }
        }
        // Cleaning runs after merging, so elements imported from libraries lose their tools: and
        // unknown android: attributes and get ${applicationId} replaced as well.
        cleanManifest(root, appPkg);
        Files.createDirectories(out.getParent());
        write(d, out);
    }

    /**
     * Attributes are walked backwards for safe removal before the method recurses into child
     * elements. tools: attributes are removed without being counted.
     */
    static void cleanManifest(Element e, String appPkg) {
        NamedNodeMap at = e.getAttributes();
        for (int i = at.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) at.item(i);
            if (TOOLS_NS.equals(a.getNamespaceURI())) { e.removeAttributeNode(a); continue; }
            if (ANDROID_NS.equals(a.getNamespaceURI()) && !fwKnown("attr", a.getLocalName())) { e.removeAttributeNode(a); fix("manifest: attribute android:X > API " + MAX_API + " removed"); continue; }
            // For example, "${applicationId}.provider" becomes "<app package>.provider".
            if (a.getValue().contains("${applicationId}")) a.setValue(a.getValue().replace("${applicationId}", appPkg));
        }
        for (Element c : children(e)) cleanManifest(c, appPkg);
    }

    // ---------------------------------------------------------------- R classes
    /** key "type name" -> {javaType, value} */
    static Map<String, String[]> readRtxt(Path f) throws IOException {
        // The split stops at four pieces, so a styleable array value such as "{ …, … }" keeps its
        // spaces. A line like "int string app_name" plus its id maps key "string app_name" to
        // {"int", id}. Lines with fewer than three tokens are ignored. A repeated key keeps its
        // first position but takes the last value.
        Map<String, String[]> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(f)) {
            line = line.trim();
            if (line.isEmpty()) continue;
            String[] p = line.split(" ", 4);
            if (p.length < 3) continue;
            m.put(p[1] + " " + p[2], new String[]{p[0], p.length > 3 ? p[3] : ""});
        }
        return m;
    }

    /**
     * Symbols are grouped into one nested class per resource type, with classes and fields both in
     * sorted order. The return value is the number of symbols written as placeholders.
     */
    static int writeR(Path gen, String pkg, Set<String> keys, Map<String, String[]> all) throws IOException {
        TreeMap<String, StringBuilder> types = new TreeMap<>();
        int missing = 0;
        for (String k : keys) {
            String[] v = all.get(k);
            String type = k.substring(0, k.indexOf(' ')), name = k.substring(k.indexOf(' ') + 1);
            StringBuilder sb = types.computeIfAbsent(type, t -> new StringBuilder());
            if (v == null) {
                // listed in the library's R.txt but not in the table (it only lived in a dropped -v30+
                // folder, or a stale transitive R.txt entry): keep the field so code links, value 0
                missing++; fix("R: library symbol not in the table, emitted as 0 / {}: " + type + (k.contains("dynamic") ? " *dynamic*" : " " + name));
                // A styleable name without "_" is the array itself and gets {}. A name with "_" is
                // an index into it and gets 0. For example, Foo gives int[] Foo = {}; and Foo_bar
                // gives int Foo_bar = 0;.
                if (type.equals("styleable") && !name.contains("_")) sb.append("    public static final int[] ").append(name).append(" = {};\n");
                else sb.append("    public static final int ").append(name).append(" = 0;\n");
                continue;
            }
            // Array values are copied verbatim, braces included, from the app table.
            if (v[0].equals("int[]")) sb.append("    public static final int[] ").append(name).append(" = ").append(v[1]).append(";\n");
            else sb.append("    public static final int ").append(name).append(" = ").append(v[1]).append(";\n");
        }
        StringBuilder out = new StringBuilder("/* generated by build/AndroidRes.java */\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
        types.forEach((t, body) -> out.append("  public static final class ").append(t).append(" {\n    private ").append(t).append("() {}\n").append(body).append("  }\n"));
        out.append("}\n");
        // For example, package com.example.lib goes to gen/com/example/lib/R.java.
        Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, out.toString());
        return missing;
    }

    // ---------------------------------------------------------------- utils
    static String readAppPackage(Path manifest) throws IOException {
        // The first package="…" anywhere in the raw text is taken, not necessarily from the root
        // element.
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static Document parse(Path f) throws Exception {
        // Every call creates a fresh DocumentBuilder from the shared namespace-aware factory.
        return dbf.newDocumentBuilder().parse(f.toFile());
    }

    static void write(Document d, Path f) throws Exception {
        // The transformer copies the document unchanged and adds no indentation. Only the output
        // encoding is set.
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
        try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    interface NameFilter { boolean keep(String name); }

    /**
     * Entries rejected by the filter are skipped. Directory entries only create folders. File
     * entries replace any existing file at the same path.
     */
    static void unzip(Path zip, Path dest, NameFilter filter) throws IOException {
        try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                if (!filter.keep(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                // An entry whose normalized path lands outside dest, such as "../x", is skipped.
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                Files.copy(zin, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * This checks every depth, so a res folder containing only empty subfolders counts as having
     * no resources.
     */
    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    /**
     * Files.walk lists a folder before its contents, so target folders exist before files are
     * copied into them. With overwrite false, existing files are kept.
     */
    static void copyTree(Path src, Path dst, boolean overwrite) throws IOException {
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.collect(Collectors.toList())) {
                Path o = dst.resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(o);
                else if (overwrite || !Files.exists(o)) Files.copy(p, o, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Reverse path order puts children before their parents, so each folder is empty when it is
     * deleted.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(q);
        }
    }
}

/*
 * Generates one R.java per library package by copying, from the app's combined R.java, only the
 * declarations each library's R.txt names. It first indexes every nested class's int and int[]
 * fields by type and name, then walks each library directory, skipping any without a non-empty
 * R.txt, a manifest or a package attribute.
 */
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

/**
 * Build step: writes the R class of each library (AAR) package with just the symbols its R.txt lists,
 * taking the ids from the app's R.java, which aapt made for the app and all library resources at once.
 * Usage: java LibraryR.java APP_R_JAVA AAR_DIR OUT_DIR
 */
public class LibraryR {
    public static void main(String[] args) throws IOException {
        String app = Files.readString(Path.of(args[0]), StandardCharsets.UTF_8);
        Map<String, Map<String, String>> decls = new LinkedHashMap<>();
        Matcher type = Pattern.compile("public static final class (\\w+) \\{").matcher(app);
        Pattern field = Pattern.compile("public static final int(\\[\\])? (\\w+)\\s*=\\s*(\\{[^}]*\\}|[^;]+);");
        while (type.find()) {
            // A class body is taken to end at the first newline followed by four spaces and a
            // closing brace, so nested classes must use that indent; if none follows, indexOf
            // gives -1 and substring throws.
            int end = app.indexOf("\n    }", type.end());
            Map<String, String> fields = decls.computeIfAbsent(type.group(1), k -> new LinkedHashMap<>());
            Matcher f = field.matcher(app.substring(type.end(), end));
            while (f.find()) {
                // The whole matched declaration, including a braced int[] initializer, is stored
                // verbatim under the field name.
                fields.put(f.group(2), f.group(0));
            }
        }
        try (Stream<Path> aars = Files.list(Path.of(args[1]))) {
            for (Path aar : (Iterable<Path>) aars::iterator) {
                Path rtxt = aar.resolve("R.txt");
                Path manifest = aar.resolve("AndroidManifest.xml");
                if (!Files.isRegularFile(rtxt) || Files.size(rtxt) == 0 || !Files.isRegularFile(manifest)) {
                    continue;
                }
                Matcher pkg = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
                if (!pkg.find()) {
                    continue;
                }
                Map<String, StringBuilder> body = new LinkedHashMap<>();
                for (String line : Files.readAllLines(rtxt)) {
                    // An R.txt line such as "int drawable icon 0x7f020000" splits into value type,
                    // resource type and name, so p[1] and p[2] are the lookup keys.
                    String[] p = line.split(" ");
                    // Symbols absent from the app's R.java are dropped, and a type with no kept
                    // symbol gets no nested class.
                    if (p.length < 3 || !decls.containsKey(p[1]) || !decls.get(p[1]).containsKey(p[2])) {
                        continue;
                    }
                    body.computeIfAbsent(p[1], k -> new StringBuilder())
                            .append("        ").append(decls.get(p[1]).get(p[2])).append('\n');
                }
                StringBuilder out = new StringBuilder("package " + pkg.group(1) + ";\n\npublic final class R {\n");
                body.forEach((t, b) -> out.append("    public static final class ").append(t).append(" {\n")
                        .append(b).append("    }\n"));
                out.append("}\n");
                // Package com.example.lib writes to OUT_DIR/com/example/lib/R.java.
                Path dir = Path.of(args[2], pkg.group(1).split("\\."));
                Files.createDirectories(dir);
                Files.writeString(dir.resolve("R.java"), out.toString());
            }
        }
    }
}

// Stand-in for Minecraft's Language: English strings from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;
import com.google.gson.*;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.jar.*;
public class Language {
    private static Language instance;
    private final Map<String, String> table;
    public Language(Map<String, String> table) { this.table = table; }
    public static synchronized Language getInstance() { if (instance == null) instance = new Language(loadClassPath()); return instance; }
    public static synchronized void inject(Language l) { instance = l; }
    public String getOrDefault(String key) { return table.getOrDefault(key, key); }
    /** Host: reads every assets/NS/lang/en_us.json in the class path's directories and jars. */
    public static Map<String, String> loadClassPath() {
        Map<String, String> m = new HashMap<>();
        for (String e : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path p = Paths.get(e);
            try {
                if (Files.isDirectory(p.resolve("assets"))) {
                    try (DirectoryStream<Path> ds = Files.newDirectoryStream(p.resolve("assets"))) {
                        for (Path ns : ds) { Path f = ns.resolve("lang/en_us.json"); if (Files.isRegularFile(f)) read(Files.newInputStream(f), m); }
                    }
                } else if (e.endsWith(".jar") && Files.isRegularFile(p)) {
                    try (JarFile j = new JarFile(p.toFile())) {
                        for (JarEntry je : Collections.list(j.entries())) if (je.getName().matches("assets/[^/]+/lang/en_us\\.json")) read(j.getInputStream(je), m);
                    }
                }
            } catch (IOException ex) { throw new UncheckedIOException(ex); }
        }
        return m;
    }
    private static void read(InputStream in, Map<String, String> m) throws IOException {
        // Each value is stored exactly as written; Minecraft's loader also rewrites unsupported
        // format specifiers in every value to %s form.
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) { JsonParser.parseReader(r).getAsJsonObject().entrySet().forEach(en -> m.put(en.getKey(), en.getValue().getAsString())); }
    }
}

/*
 * Checks that the mod's English text and its spark particle behave as shipped. One test runs
 * datagen into a temporary directory and requires the output to equal the committed lang file
 * exactly. Another scans the mod's Java sources for quoted translation keys and requires each to
 * resolve to English. The third spawns a Tesla spark and follows it until it dies.
 */
package net.garvemex.tesla;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import example.PhoenixHost;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.client.particle.Particle;
import net.minecraft.locale.Language;
import net.garvemex.tesla.common.registry.PhoenixRegistration;

import org.junit.jupiter.api.Test;

class LangAndParticleTest {

    @Test
    void datagenWritesExactlyTheShippedLangFile() throws IOException {
        PhoenixHost.load();
        Path out = PhoenixRegistration.REGISTRATE.runDatagen(Files.createTempDirectory("datagen"));
        assertEquals(Files.readString(Path.of("src/main/resources/assets/garvemex/lang/en_us.json")), Files.readString(out));
    }

    /** Every translation key the code names resolves to English; built keys are checked by their stem. */
    @Test
    void everyKeyTheCodeUsesHasEnglish() throws IOException {
        PhoenixHost.load();
        // Matches only quoted keys under the mod's prefixes; a match ending in a dot is a stem
        // that code completes at runtime.
        Pattern key = Pattern.compile("\"((?:garvemex|gui\\.garvemex|tooltip\\.garvemex|key\\.garvemex|block\\.garvemex)\\.[a-z0-9_.]*)\"");
        Language lang = Language.getInstance();
        // Language hands back the key itself when it has no entry, so a different result means an
        // English text exists.
        java.util.function.Predicate<String> english = k -> !lang.getOrDefault(k).equals(k);
        List<String> missing = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of("src/main/java/net/garvemex/tesla"))) {
            // Datagen sources are skipped because they define the keys rather than use them.
            for (Path file : files.filter(f -> f.toString().endsWith(".java") && !f.toString().contains("datagen")).toList()) {
                Matcher m = key.matcher(Files.readString(file));
                while (m.find()) {
                    String k = m.group(1);
                    boolean stem = k.endsWith(".");
                    // A stem passes if either suffix resolves, e.g. garvemex.tesla_tower_type.
                    // plus tesla_tower gives a key the machine lang handler defines.
                    if (stem ? english.test(k + "0") || english.test(k + "tesla_tower") : english.test(k)) continue;
                    missing.add(k);
                }
            }
        }
        assertEquals(List.of(), missing);
        for (String module : List.of("tesla_link_module", "phoenix_step_module")) {
            assertTrue(english.test("item_module.garvemex." + module + ".desc"));
        }
    }

    @Test
    void teslaSparkDriftsUpFadesAndDies() {
        var engine = new Suit().host.client.particleEngine;
        // Emptied first so the final isEmpty check reflects only this spark's removal.
        engine.particles.clear();
        Particle spark = engine.createParticle(PhoenixTeslaNetwork.TESLA_SPARK.get(), 0, 64, 0, 0, 0, 0);
        engine.tick();
        engine.tick();
        assertTrue(spark.y > 64);
        assertTrue(spark.alpha < 1);
        // Full block and sky light, so the spark renders bright whatever the surrounding light.
        assertEquals(0xF000F0, spark.getLightColor(0));
        // Twenty more ticks, 22 in all, must outlast the spark's lifetime.
        for (int i = 0; i < 20; i++) engine.tick();
        assertFalse(spark.isAlive());
        assertTrue(engine.particles.isEmpty());
    }
}

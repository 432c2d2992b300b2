// Stand-in for Registrate's RegistrateLangProvider: key -> English text.
package com.tterrag.registrate.providers;
import java.util.*;
public class RegistrateLangProvider {
    private final SortedMap<String, String> data = new TreeMap<>();
    public void add(String key, String value) { if (data.putIfAbsent(key, value) != null) throw new IllegalStateException("Duplicate translation key " + key); }
    public SortedMap<String, String> getData() { return data; }
}

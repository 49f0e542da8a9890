// Stand-in for the Fabric and NeoForge loaders, and for Fabric API's game-test runner.
package standin;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.toml.*;
import com.google.gson.*;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.*;
import java.nio.file.*;
import java.security.*;
import java.util.*;
import java.util.stream.*;

import net.bytebuddy.agent.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.gametest.v1.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.gametest.framework.*;
import net.minecraft.server.*;
import net.minecraft.server.level.*;
import net.neoforged.api.distmarker.*;
import net.neoforged.fml.*;
import net.neoforged.fml.common.*;
import net.neoforged.fml.loading.*;

import org.spongepowered.asm.launch.*;
import org.spongepowered.asm.mixin.*;

public final class Launcher {
    /** The NeoForge mods started, by id. */
    public static final Map<String, ModContainer> CONTAINERS = new HashMap<>();
    private static boolean mixinsApplied;

    private Launcher() {}

    /** Arguments: the loader, fabric or neoforge, and the side, client or server. */
    public static void main(String[] args) throws Exception {
        MinecraftServer server = boot(args[0], args[1]);
        for (Identifier id : BuiltInRegistries.REGISTRY.keySet()) {
            List<Identifier> added = BuiltInRegistries.REGISTRY.getValue(id).keySet().stream()
                    .filter(key -> !key.namespace().equals("minecraft")).toList();
            if (!added.isEmpty()) System.out.println(id + " now holds " + added);
        }
        server.getRecipeManager().getRecipes().forEach(recipe -> System.out.println("recipe " + recipe.id().location()));
    }

    /** Starts the mods as the loader does on that side; answers the server, its data loaded. */
    public static MinecraftServer boot(String loader, String side) throws Exception {
        applyMixins(loader);
        if (loader.equals("fabric")) {
            for (Object entrypoint : entrypoints("main")) ((ModInitializer) entrypoint).onInitialize();
            // Only client entrypoints are side-specific here, while Fabric also runs its server
            // entrypoints on a dedicated server.
            if (side.equals("client")) {
                for (Object entrypoint : entrypoints("client")) ((ClientModInitializer) entrypoint).onInitializeClient();
            }
            System.out.println("Started " + fabricMod().get("id").getAsString() + " on fabric (" + side + ")");
        } else {
            FMLEnvironment.dist = side.equals("client") ? Dist.CLIENT : Dist.DEDICATED_SERVER;
            for (Class<?> modClass : modClasses()) {
                String id = modClass.getAnnotation(Mod.class).value();
                ModContainer container = new ModContainer(id);
                CONTAINERS.put(id, container);
                // Only a constructor taking just the ModContainer is found, while NeoForge also
                // accepts constructors taking the mod event bus or Dist.
                modClass.getConstructor(ModContainer.class).newInstance(container);
                System.out.println("Started " + id + " on neoforge (" + side + ")");
            }
        }
        MinecraftServer server = new MinecraftServer();
        server.loadData();
        return server;
    }

    /** Mixin as the loaders run it: the configs the metadata names, applied to each class as it loads. */
    public static void applyMixins(String loader) throws Exception {
        if (mixinsApplied) return;
        mixinsApplied = true;
        MixinBootstrap.init();
        if (loader.equals("fabric")) {
            // Entries are read as plain strings, while Fabric also allows objects that name a
            // config and an environment.
            fabricMod().getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        } else {
            Config mods = new TomlParser().parse(read("META-INF/neoforge.mods.toml"));
            mods.<List<Config>>get("mixins").forEach(mixin -> Mixins.addConfiguration(mixin.get("config")));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // A Java agent applies the mixins here, while the real loaders apply them in their own
        // class loading.
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader classLoader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                // The mod's mixins target game classes only.
                if (name == null || !name.startsWith("net/minecraft/")) return null;
                try {
                    return MixinHost.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // The JVM would drop this and load the class unmixed; a loader stops.
                    e.printStackTrace();
                    Runtime.getRuntime().halt(1);
                    return null;
                }
            }
        });
    }

    /** Instances of the classes fabric.mod.json lists under that entrypoint. */
    public static List<Object> entrypoints(String name) throws Exception {
        List<Object> instances = new ArrayList<>();
        for (JsonElement type : fabricMod().getAsJsonObject("entrypoints").getAsJsonArray(name)) {
            // Each entry is taken as a plain class name, while Fabric also accepts objects with an
            // adapter and Class::member references.
            instances.add(Class.forName(type.getAsString()).getConstructor().newInstance());
        }
        return instances;
    }

    /**
     * Fabric API's gametest part: each @GameTest method of the fabric-gametest entrypoints in a fresh level,
     * ticked until it succeeds, for at most 100 ticks; answers each test's failure, or null when it passed.
     */
    public static Map<String, String> runGameTests(MinecraftServer server) throws Exception {
        Map<String, String> results = new TreeMap<>();
        for (Object tests : entrypoints("fabric-gametest")) {
            for (Method test : tests.getClass().getMethods()) {
                if (!test.isAnnotationPresent(GameTest.class)) continue;
                GameTestHelper helper = new GameTestHelper(new ServerLevel(server), new BlockPos(0, 64, 0));
                String failure = "timed out";
                try {
                    test.invoke(tests, helper);
                    for (int tick = 0; tick < 100 && failure != null; tick++) {
                        if (helper.tick()) failure = null;
                    }
                } catch (InvocationTargetException e) {
                    failure = e.getCause().toString();
                } catch (RuntimeException | AssertionError e) {
                    failure = e.toString();
                }
                results.put(test.getName(), failure);
            }
        }
        return results;
    }

    /** FML's scan for @Mod classes beside neoforge.mods.toml, loading only those that name it. */
    private static List<Class<?>> modClasses() throws Exception {
        URL toml = Launcher.class.getClassLoader().getResource("META-INF/neoforge.mods.toml");
        List<Class<?>> found = new ArrayList<>();
        for (var file : walk(Path.of(toml.toURI()).getParent().getParent(), ".+\\.class")) {
            if (!new String(file.getValue(), StandardCharsets.ISO_8859_1).contains("Lnet/neoforged/fml/common/Mod;")) continue;
            Class<?> type = Class.forName(file.getKey().replace(".class", "").replace('/', '.'));
            if (type.isAnnotationPresent(Mod.class)) found.add(type);
        }
        return found;
    }

    /** The files below root in the class path folders whose path below it matches the pattern. */
    public static List<Map.Entry<String, byte[]>> resources(String root, String pattern) {
        List<Map.Entry<String, byte[]>> found = new ArrayList<>();
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources(root))) {
                if (url.getProtocol().equals("file")) found.addAll(walk(Path.of(url.toURI()), pattern));
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static List<Map.Entry<String, byte[]>> walk(Path root, String pattern) throws IOException {
        List<Map.Entry<String, byte[]>> found = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                String name = root.relativize(file).toString().replace('\\', '/');
                if (name.matches(pattern)) found.add(Map.entry(name, Files.readAllBytes(file)));
            }
        }
        return found;
    }

    private static JsonObject fabricMod() throws IOException {
        return JsonParser.parseString(read("fabric.mod.json")).getAsJsonObject();
    }

    private static String read(String resource) throws IOException {
        try (var in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}

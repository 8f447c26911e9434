// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package net.minecraftforge.oredict;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;

public class OreDictionary {
    private static final Map<String, List<ItemStack>> ores = new HashMap<String, List<ItemStack>>();

    /** The host registers its ore names. */
    public static void registerOre(String name, ItemStack ore) {
        if (!ores.containsKey(name)) {
            ores.put(name, new ArrayList<ItemStack>());
        }
        ores.get(name).add(ore);
    }

    public static List<ItemStack> getOres(String name) {
        // Unlike Forge, an unknown name stays unregistered here.
        return ores.containsKey(name) ? ores.get(name) : new ArrayList<ItemStack>();
    }

    public static boolean doesOreNameExist(String name) {
        return ores.containsKey(name);
    }
}

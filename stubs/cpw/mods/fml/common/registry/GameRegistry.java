// Stand-in for Minecraft Forge 1.7.10 (the game), which no registry serves: only what Recipe Maker calls.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;

public class GameRegistry {
    private static final Map<String, Item> items = new HashMap<String, Item>();

    /** The host fills the item registry. */
    public static void registerItem(Item item, String name, String modId) {
        items.put(modId + ":" + name, item);
    }

    public static Item findItem(String modId, String name) {
        return items.get(modId + ":" + name);
    }
}

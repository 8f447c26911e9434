package com.syroren.recipemaker.util;

import com.syroren.recipemaker.RecipeMaker;

import cpw.mods.fml.common.registry.GameRegistry;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemParser {

    /**
     * Passed as meta for "*" suffixes to match any damage value.
     */
    public static final int ORE_WILDCARD_VALUE = 32767;

    /**
     * Parses an item string (e.g., "minecraft:stick", "minecraft:iron_block:*", "3x minecraft:diamond")
     * and returns an ItemStack.
     *
     * @param itemString The string representation of the item.
     * @return The parsed ItemStack, or null if the item string is invalid or item not found.
     */
    public static ItemStack parseItemStack(String itemString) {
        if (itemString == null || itemString.trim().isEmpty()) {
            return null;
        }

        itemString = itemString.trim();
        int amount = 1;
        int meta = 0;
        String itemName = itemString;

        // Check for amount prefix (e.g., "3x minecraft:stick")
        if (itemString.contains("x")) {
            try {
                String[] parts = itemString.split("x", 2);
                amount = Integer.parseInt(parts[0].trim());
                itemName = parts[1].trim();
                // A zero or negative count such as "0x minecraft:stick" becomes 1.
                if (amount <= 0) amount = 1; // Ensure amount is positive
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                RecipeMaker.logger.warn("Invalid amount format in item string: '{}'. Using amount 1.", itemString);
                // Fallback to processing the whole string as item name, meta part will be handled next
                itemName = itemString; // Reset itemName if amount parsing failed
            }
        }

        // Check for metadata suffix (e.g., "minecraft:iron_block:1", "minecraft:dirt:*")
        if (itemName.contains(":")) {
            try {
                String[] parts = itemName.split(":");
                // With three parts the last is always meta, e.g. "minecraft:wool:14" gives name
                // "minecraft:wool" and meta 14.
                if (parts.length == 3) { // modid:itemname:meta
                    String metaStr = parts[2].trim();
                    if (metaStr.equals("*")) {
                        meta = ORE_WILDCARD_VALUE;
                    } else {
                        meta = Integer.parseInt(metaStr);
                    }
                    itemName = parts[0].trim() + ":" + parts[1].trim(); // Reconstruct itemName as modid:itemname
                } else if (parts.length == 2) { // modid:itemname OR itemname:meta
                    // Try to parse the second part as meta
                    String potentialMeta = parts[1].trim();
                    if (potentialMeta.equals("*")) {
                        meta = ORE_WILDCARD_VALUE;
                        itemName = parts[0].trim(); // It was itemname:*
                    } else {
                        // With two parts a number means name:meta ("stick:2" gives "stick" then
                        // "minecraft:stick"), otherwise modid:name ("minecraft:stick" stays as it
                        // is).
                        try {
                            meta = Integer.parseInt(potentialMeta);
                            itemName = parts[0].trim(); // It was itemname:meta
                        } catch (NumberFormatException e) {
                            // It wasn't a number, so it must be modid:itemname
                            meta = 0; // Default meta
                            itemName = parts[0].trim() + ":" + parts[1].trim();
                        }
                    }
                } else {
                     RecipeMaker.logger.warn("Invalid item name format (too many colons) in: '{}'. Ignoring extra parts.", itemString);
                     // With four or more parts, e.g. "a:b:c:d", only "a:b" is kept and meta stays
                     // 0.
                     itemName = parts[0].trim() + ":" + parts[1].trim(); // Take first two, ignore rest
                }
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                RecipeMaker.logger.warn("Invalid metadata format in item string: '{}'. Using metadata 0.", itemString);
                // Meta stays 0; drop the unparsable suffix after the last colon
                if (itemName.contains(":")) {
                    // Reached from the three-part branch when meta is not a number:
                    // "minecraft:wool:red" falls back to "minecraft:wool".
                    itemName = itemName.substring(0, itemName.lastIndexOf(':'));
                }
            }
        } else {
             meta = 0; // No colon in remaining item name part, so no meta specified (or it's just itemname)
        }

        // Ensure itemName includes modid if not already present (e.g. "stick" -> "minecraft:stick")
        if (!itemName.contains(":")) {
            // Names without a mod id are looked up in the vanilla namespace.
            itemName = "minecraft:" + itemName;
        }

        // Any text after a second colon in itemName is ignored by this lookup.
        Item item = GameRegistry.findItem(itemName.split(":")[0], itemName.split(":")[1]);
        if (item == null) {
            RecipeMaker.logger.error("Could not find item for string: '{}' (Parsed ItemName: '{}'). Skipping.", itemString, itemName);
            return null;
        }

        // Meta may be ORE_WILDCARD_VALUE here for "*" inputs.
        return new ItemStack(item, amount, meta);
    }

    /**
     * Parses an item string and returns an Item instance.
     * This is a convenience method; for recipes, prefer parseItemStack to retain amount and meta.
     */
    public static Item parseItem(String itemString) {
        // Amount and meta are dropped, so "3x minecraft:wool:2" and "minecraft:wool" give the same
        // Item.
        ItemStack stack = parseItemStack(itemString);
        return stack != null ? stack.func_77973_b() : null;
    }
}

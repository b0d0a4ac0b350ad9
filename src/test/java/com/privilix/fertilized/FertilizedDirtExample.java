package com.privilix.fertilized;

import static com.privilix.fertilized.FertilizedDirtMod.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.privilix.fertilized.compat.jei.FertilizedDirtJeiCategory;
import com.privilix.fertilized.compat.jei.FertilizedDirtJeiPlugin;
import com.privilix.fertilized.compat.jei.FertilizedDirtJeiRecipe;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraft.world.level.ItemLike;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

// The hosts' part, which the tests reuse: NeoForge loads the mod, Minecraft reads its data and
// runs the crafting grid, JEI calls the plugin.
public final class FertilizedDirtExample {
    private static IEventBus modBus;

    private FertilizedDirtExample() {
    }

    // NeoForge's loading, once per JVM: blocks are registered before the items that read them.
    static IEventBus load() {
        if (modBus == null) {
            modBus = BusBuilder.builder().build();
            new FertilizedDirtMod(modBus);
            NeoForge.EVENT_BUS.register(FertilizedDirtCraftingEvents.class);
            modBus.post(new RegisterEvent(Registries.BLOCK));
            modBus.post(new RegisterEvent(Registries.ITEM));
            modBus.post(new RegisterEvent(Registries.RECIPE_SERIALIZER));
        }
        return modBus;
    }

    static List<Item> tab(ResourceKey<CreativeModeTab> tabKey) {
        return load().post(new BuildCreativeModeTabContentsEvent(tabKey)).getEntries();
    }

    // Minecraft's data loading: the serializer named by the file's type builds the recipe.
    static CustomRecipe loadRecipe() {
        load();
        JsonObject json = readJson("data/fertilized/recipe/fertilized_dirt.json");
        SimpleCraftingRecipeSerializer<?> serializer = (SimpleCraftingRecipeSerializer<?>)
                Registries.RECIPE_SERIALIZER.get(ResourceLocation.parse(json.get("type").getAsString()));
        return serializer.factory().create(CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)));
    }

    static JsonObject readJson(String path) {
        return JsonParser.parseReader(new InputStreamReader(
                FertilizedDirtExample.class.getClassLoader().getResourceAsStream(path), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // A 3×3 grid: the centre item ringed by bone meal.
    static CraftingInput ring(Item center, int boneMealPerSlot) {
        List<ItemStack> grid = new ArrayList<>();
        for (int slot = 0; slot < 9; slot++) {
            grid.add(slot == 4 ? new ItemStack(center) : new ItemStack(Items.BONE_MEAL, boneMealPerSlot));
        }
        return new CraftingInput(3, 3, grid);
    }

    // Minecraft's crafting grid: EMPTY when the recipe does not match.
    static ItemStack craft(CustomRecipe recipe, CraftingInput grid) {
        return recipe.matches(grid, null) ? take(recipe.assemble(grid, null), grid) : ItemStack.EMPTY;
    }

    // The result slot: the crafted event, then one item taken from each non-empty slot.
    static ItemStack take(ItemStack result, CraftingInput grid) {
        NeoForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(result, grid));
        grid.items().stream().filter(stack -> !stack.isEmpty()).forEach(stack -> stack.shrink(1));
        return result;
    }

    // JEI: takes the plugin's calls, or a page's, and keeps what they give in order.
    static final class Jei extends GuiGraphics implements IRecipeCategoryRegistration, IRecipeRegistration,
            IRecipeCatalystRegistration, IGuiHelper, IRecipeLayoutBuilder, IRecipeSlotBuilder {
        final List<Object> kept = new ArrayList<>();

        static Jei of() {
            load();
            Jei jei = new Jei();
            FertilizedDirtJeiPlugin plugin = new FertilizedDirtJeiPlugin();
            plugin.registerCategories(jei);
            plugin.registerRecipes(jei);
            plugin.registerRecipeCatalysts(jei);
            return jei;
        }

        // Lays out and draws a kept recipe with the kept category.
        Jei page(int recipe) {
            Jei page = new Jei();
            FertilizedDirtJeiCategory category = (FertilizedDirtJeiCategory) this.kept.get(0);
            category.setRecipe(page, (FertilizedDirtJeiRecipe) this.kept.get(recipe), null);
            category.draw((FertilizedDirtJeiRecipe) this.kept.get(recipe), null, page, 0, 0);
            return page;
        }

        @Override
        public void addRecipeCategories(IRecipeCategory<?>... recipeCategories) {
            this.kept.addAll(List.of(recipeCategories));
        }

        @Override
        public <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes) {
            this.kept.addAll(recipes);
        }

        @Override
        public void addRecipeCatalyst(ItemLike ingredient, RecipeType<?>... recipeTypes) {
            this.kept.add(ingredient);
            this.kept.addAll(List.of(recipeTypes));
        }

        @Override
        public IJeiHelpers getJeiHelpers() {
            return () -> this;
        }

        @Override
        public IDrawable createDrawableItemStack(ItemStack ingredient) {
            return (guiGraphics, x, y) -> ((Jei) guiGraphics).kept.add(ingredient + " at " + x + "," + y);
        }

        @Override
        public IDrawable getRecipeArrow() {
            return (guiGraphics, x, y) -> ((Jei) guiGraphics).kept.add("arrow at " + x + "," + y);
        }

        @Override
        public IRecipeSlotBuilder addInputSlot(int x, int y) {
            this.kept.add("in " + x + "," + y);
            return this;
        }

        @Override
        public IRecipeSlotBuilder addOutputSlot(int x, int y) {
            this.kept.add("out " + x + "," + y);
            return this;
        }

        @Override
        public IRecipeSlotBuilder setStandardSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder setOutputSlotBackground() {
            return this;
        }

        @Override
        public IRecipeSlotBuilder addItemStack(ItemStack itemStack) {
            this.kept.add(itemStack);
            return this;
        }
    }

    public static void main(String[] args) {
        System.out.println("Natural Blocks tab: " + tab(CreativeModeTabs.NATURAL_BLOCKS) + ", serializer "
                + Registries.RECIPE_SERIALIZER.getKey(FERTILIZED_DIRT_RECIPE.get()));
        CraftingInput grid = ring(Items.DIRT, 10);
        System.out.println("Crafted " + craft(loadRecipe(), grid) + ", leaving " + grid.items());
        Jei jei = Jei.of();
        FertilizedDirtJeiCategory category = (FertilizedDirtJeiCategory) jei.kept.get(0);
        System.out.println("JEI: " + readJson("assets/fertilized/lang/en_us.json").get(category.getTitle().key()) + ", "
                + category.getWidth() + "x" + category.getHeight() + ", catalyst " + jei.kept.get(4));
        for (int recipe = 1; recipe <= 3; recipe++) {
            System.out.println(jei.page(recipe).kept);
        }
    }
}

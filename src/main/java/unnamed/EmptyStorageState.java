/*
 * Holds one shared, stateless instance that stands for empty storage state.
 */
package unnamed;

public final class EmptyStorageState extends StateHolderBase {
    public static final EmptyStorageState INSTANCE = new EmptyStorageState();
}

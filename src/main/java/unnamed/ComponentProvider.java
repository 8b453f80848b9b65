/*
 * Hands out one of three services from an AppComponent, chosen by id: 0 gives the core service, 1
 * the transfer service, and any other value the storage service.
 */
package unnamed;

public final class ComponentProvider implements ActionFunction {
    // Selects which dependency this provider returns.
    public final int id;
    public final AppComponent component;

    public ComponentProvider(AppComponent component, int i) {
        this.id = i;
        this.component = component;
    }

    @Override
    public final Object get() {
        int i = this.id;
        AppComponent component = this.component;
        switch (i) {
            case 0:
                return (CoreService) component.coreProvider.get();
            case 1:
                return (TransferService) component.transferProvider.get();
            default:
                return (StorageService) component.storageProvider.get();
        }
    }
}

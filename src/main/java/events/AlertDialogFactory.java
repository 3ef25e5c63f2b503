package events;

/**
 * Marks an activity that hosts the filter sheet; the sheet keeps it as its animation host.
 */
public interface AlertDialogFactory {
}

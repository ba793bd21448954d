package callbacks;

/** What the application holds of the current ad manager. */
public interface AdController {
}

package event;

/**
 * The people list was loaded again.
 */
public class PeopleListRefreshedEvent {
}

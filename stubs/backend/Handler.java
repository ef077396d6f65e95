// Stand-in for the app's PHP backend (see Backend): the actions of one controller (c=...).
package backend;

/**
 * Answers the actions of a controller. Returns null for an action it does not know, so that
 * several handlers may serve one controller (Backend.route); may throw a Reply.
 */
public interface Handler {
    Reply handle(String action, Request req);
}

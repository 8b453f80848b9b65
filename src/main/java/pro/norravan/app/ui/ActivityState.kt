/*
 * Enumerates the twelve states a transfer activity view can report.
 */
package pro.norravan.app.ui

enum class ActivityState { EMPTY, WAITING, CONNECTING, ACTIVE, PAUSED, UNSTABLE, OFFLINE, RECOVERED, SEND_ERROR, NO_SPACE, SUCCESS, CANCELLED }

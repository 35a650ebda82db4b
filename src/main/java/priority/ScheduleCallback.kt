/*
 * A marker interface for scheduling callbacks; it declares no methods.
 */
package priority

interface ScheduleCallback

/*
 * Declares the data-access operations for work spec records: lookups by id, name and schedule
 * time, reads of state and progress, and updates to state, output, enqueue time and progress. The
 * lists are raw types, so callers cast the elements themselves.
 */
package app.workdb;

import androidx.work.Data;
import androidx.work.WorkInfo.State;

import java.util.List;

public interface WorkSpecDao {
   List getScheduledWork();

   List getAllEligibleWorkSpecsForScheduling(int limit);

   List getWorkSpecsWithLimit(int limit);

   int countAllWorkSpecs();

   State getState(String id);

   List getDependentWorkSpecIds(String id);

   List getUnfinishedWork();

   boolean hasUnfinishedWork();

   List getInputsForWork(String id);

   List getWorkSpecIdAndStatesForName(String name);

   void setLastEnqueueTime(String id, long time);

   int updateTimeForWork(String id, long time);

   List getWorkSpecsByTime(long time);

   WorkProgress getWorkProgress(String id);

   /**
    * The varargs ids let one call apply the same state to several work specs.
    */
   int updateState(State state, String... ids);

   void delete(String id);

   int getRunAttemptCount(String id);

   void insertWorkProgress(WorkProgress workProgress);

   void setOutput(String id, Data output);

   int getStateCount(String id);
}

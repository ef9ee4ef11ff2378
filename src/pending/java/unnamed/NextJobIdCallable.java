/*
 * Hands out job ids from a counter stored under next_job_scheduler_id in the work database
 * preferences. call reads the stored value and writes back that value plus one, or 0 after
 * Integer.MAX_VALUE. It returns the stored value if it lies in [0, maxId]. Otherwise it returns 0
 * and stores 1.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Callable;

public final class NextJobIdCallable implements Callable {
  public final qg1 workDatabase;
  public final int maxId;

  public NextJobIdCallable(qg1 workDatabase, int maxId) {
      this.workDatabase = workDatabase;
      this.maxId = maxId;
  }

  @Override
  public final Object call() {
      WorkDatabase database = this.workDatabase.a;
      Long stored = ((bt2) database.preferenceDao()).a("next_job_scheduler_id");
      int id = 0;
      // A missing key counts as 0.
      int currentId = stored != null ? (int) stored.longValue() : 0;
      int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
      at2 preferenceDao = database.preferenceDao();
      zs2 nextPreference = new zs2("next_job_scheduler_id", (long) nextId);
      bt2 dao = (bt2) preferenceDao;
      rx.I(dao.a, false, true, new pu1(16, dao, nextPreference));
      // With maxId 100, a stored 100 returns 100 and stores 101. The next call reads 101, writes
      // 102, then returns 0 and overwrites the counter with 1.
      if (currentId >= 0 && currentId <= this.maxId) {
          id = currentId;
      } else {
          // Out of range: restart the stored sequence at 1
          at2 resetPreferenceDao = database.preferenceDao();
          zs2 resetPreference = new zs2("next_job_scheduler_id", 1L);
          bt2 resetDao = (bt2) resetPreferenceDao;
          rx.I(resetDao.a, false, true, new pu1(16, resetDao, resetPreference));
      }
      return id;
  }
}

package fenmetro;

import kotlinx.coroutines.flow.Flow;

public interface FenmeTroReader {

  /**
   * In FenmeTroStore, this flow skips the empty state that clear() sets.
   */
  Flow getPositionsFlow();

  void clear();
}

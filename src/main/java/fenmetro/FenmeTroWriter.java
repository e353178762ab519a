package fenmetro;

import java.util.List;

public interface FenmeTroWriter {

  /**
   * In FenmeTroStore, each call replaces the previous list.
   */
  void setPositions(List positions);
}

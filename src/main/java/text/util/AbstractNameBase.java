/*
 * Empty abstract layer over FacadeBase; it adds no members itself.
 */
package text.util;

import base.FacadeBase;

abstract public class AbstractNameBase extends FacadeBase {
}

/*
 * Controller with no members of its own; its listener Holder comes from BaseController.
 */
package loading;

import core.BaseController;

public final class LoadController extends BaseController {
}

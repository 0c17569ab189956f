/*
 * Throws ServiceException with an "Error contacting" URL message, the status code and the body
 * when the response is unsuccessful; a successful response passes with no effect.
 */
package unnamed;

public abstract class ResponseChecker {

  public static void checkResponse(ServiceResponse response) throws ServiceException {
    if (!response.isSuccessful) {
      StringBuilder requestDesc = new StringBuilder();
      requestDesc.append("Error contacting ").append(response.request.url);
      throw new ServiceException(requestDesc.toString(),
          response.statusCode,
          response.body);
    }
  }
}

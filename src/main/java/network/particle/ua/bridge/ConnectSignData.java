/*
 * Gson maps its three string fields to the JSON keys message, public_address and wallet_type.
 */
package network.particle.ua.bridge;

import com.google.gson.annotations.SerializedName;

public class ConnectSignData {
  @SerializedName("message")
  public String message;

  @SerializedName("public_address")
  public String publicAddress;

  @SerializedName("wallet_type")
  public String walletType;
}

<%@ page contentType="text/html;charset=UTF-8" %>
<%@ taglib prefix="f" uri="http://java.sun.com/jsf/core" %>
<%@ taglib prefix="sc" uri="http://pelvario.pl/spiidcharts/jsp" %>
<!DOCTYPE html>
<html>
<head>
    <title>spiidcharts JSP example</title>
    <%-- JSP has no h:head for the component's resource dependencies --%>
    <script src="${pageContext.request.contextPath}/faces/javax.faces.resource/amcharts/amcharts.js"></script>
    <script src="${pageContext.request.contextPath}/faces/javax.faces.resource/amcharts/serial.js"></script>
</head>
<body>
<f:view>
    <sc:serialAmChart id="serial" model="#{exampleBean.serialModel}"/>
</f:view>
</body>
</html>
